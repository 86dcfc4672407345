// Stand-in for AndEngine (not served here): a scene shown over the camera, usually as a child scene.
// The game's menu scenes hold no menu items, so the animator and the item click listener have
// nothing to act on.
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.animator.SlideMenuAnimator;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class MenuScene extends Scene {
    public MenuScene(final Camera pCamera) {
    }

    public void setMenuAnimator(final SlideMenuAnimator pMenuAnimator) {
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
