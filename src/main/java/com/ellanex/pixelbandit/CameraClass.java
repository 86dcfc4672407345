package com.ellanex.pixelbandit;

/**
 * Made by the game scene, which calls nothing on it.
 */
public class CameraClass {
}
