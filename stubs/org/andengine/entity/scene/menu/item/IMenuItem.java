// Stand-in for AndEngine (not served here): an item of a MenuScene.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
}
