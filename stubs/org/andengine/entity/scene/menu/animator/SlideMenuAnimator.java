// Stand-in for AndEngine (not served here): lays out a MenuScene's items; the game's menu scenes
// hold no items, so there is nothing to lay out.
package org.andengine.entity.scene.menu.animator;

public class SlideMenuAnimator {
}
