package com.ellanex.pixelbandit;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under Robolectric, the Android host here: it starts GameActivity, plays a few simulated
 * seconds so the splash gives way to the menu, and prints what is on screen. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        GameDriver driver = new GameDriver();
        System.out.println("== " + driver.scene().getSceneType() + " ==");
        driver.play(3);
        System.out.println("== " + driver.scene().getSceneType() + " ==");
        print(driver.scene(), "");
        System.out.println("ad banner shown: " + (driver.adBanner().getVisibility() == android.view.View.VISIBLE));
    }

    private static void print(Entity entity, String indent) {
        for (int i = 0; i < entity.getChildCount(); i++) {
            Entity child = entity.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            String what = child instanceof Sprite ? ((Sprite) child).getTextureRegion().getAssetPath()
                    : child instanceof Text ? "\"" + ((Text) child).getText().toString().replace("\n", " ") + "\"" : null;
            if (what != null) {
                System.out.printf("%s%s %s at (%.0f, %.0f)%n", indent, child.getClass().getSimpleName().isEmpty()
                        ? child.getClass().getSuperclass().getSimpleName() : child.getClass().getSimpleName(), what, child.getX(), child.getY());
            }
            print(child, indent + "  ");
        }
        if (entity instanceof Scene && ((Scene) entity).getChildScene() != null) {
            print(((Scene) entity).getChildScene(), indent + "  ");
        }
    }
}
