package com.ellanex.pixelbandit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Drives the game as a user would: it starts GameActivity, lets simulated time pass, touches the
 * game's view at camera coordinates, presses the back key and tilts the phone.
 */
class GameDriver {
    final GameActivity activity;

    GameDriver() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** Starts the game and waits until the main menu shows. */
    static GameDriver startAtMenu() {
        GameDriver driver = new GameDriver();
        driver.play(2.5f);
        return driver;
    }

    /** From the menu, Play: the loading screen, then the game scene as it first shows. */
    GameScene startGame() {
        tap(((MainMenuScene) scene()).playButton);
        play(0.6f);
        return (GameScene) scene();
    }

    /** Lets the game play on by itself until the bandit dies and the game-over buttons have slid in. */
    void waitForGameOver(GameScene game) {
        for (int i = 0; i < 300 && game.gameOverScene == null; i++) {
            play(0.1f);
        }
        play(0.3f);
    }

    /** From the bare menu, the profile icon and then its stats icon open the stats screen. */
    void openStatsScreen(MainMenuScene menu) {
        tap(menu.profileIcon);
        play(0.5f);
        tap(menu.statsIcon);
        play(0.5f);
    }

    void play(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    View gameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    View adBanner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    void touch(int action, float x, float y) {
        View view = gameView();
        float scaleX = view.getWidth() > 0 ? view.getWidth() / 480f : 1;
        float scaleY = view.getHeight() > 0 ? view.getHeight() / 800f : 1;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        play(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        play(0.05f);
    }

    /** Taps the middle of the entity as it is placed on screen now. */
    void tap(Entity entity) {
        float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
        tap(centre[0], centre[1]);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        play(0.05f);
    }

    /** Gives the phone an accelerometer, once, so the game can register with it. */
    ShadowSensorManager sensors() {
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        if (manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        return shadow;
    }

    /** Android reads a tilt to the right as a negative x, so rightward is given as a positive amount here. */
    void tilt(float rightward) {
        ShadowSensorManager sensors = sensors();
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {-rightward, 0, 9.81f}).build();
        sensors.sendSensorEventToListeners(event);
    }

    /**
     * Runs the action and returns the status it handed to System.exit, or null when it did not exit.
     * A security manager refuses the exit meanwhile (Java 17 still allows one).
     */
    @SuppressWarnings("removal")
    static Integer exitStatusOf(Runnable action) {
        Integer[] status = new Integer[1];
        SecurityManager previous = System.getSecurityManager();
        SecurityManager refuseExit = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("System.exit(" + code + ")");
            }
        };
        System.setSecurityManager(refuseExit);
        try {
            action.run();
        } catch (SecurityException refused) {
            // the exit was stopped here
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    /**
     * Plays the game for about the given seconds as a player would: tilts the bandit towards the
     * next platform below on screen (a reading keeps 1/1.25 of the bandit's speed and adds the tilt),
     * taps the one it stands on once above that one, and drops off the last platform near the top.
     */
    void playGame(float seconds) {
        GameObjects bandit = ((GameScene) scene()).player;
        for (float t = 0; t < seconds; t += 1 / 30f) {
            float before = bandit.getX();
            play(1 / 30f);
            float x = bandit.getX() + bandit.getWidth() / 2, y = bandit.getY() + bandit.getHeight() / 2;
            java.util.List<Entity> platforms = new java.util.ArrayList<>(bandit.platformArray);
            if (bandit.initialStaticPlatformSprite.isVisible()) {
                platforms.add(0, bandit.initialStaticPlatformSprite);
            }
            Entity standing = null, aim = null;
            for (Entity platform : platforms) {
                float below = platform.getY() - y, aside = x - platform.getX() - platform.getWidth() / 2;
                if (below > 0 && below < 35 && Math.abs(aside) < 70) {
                    standing = platform;
                } else if (aim == null && below >= 35 && platform.getY() < 760) {
                    aim = platform;
                }
            }
            Entity goal = aim != null ? aim : standing;
            float dx = goal == null ? 0 : goal.getX() + goal.getWidth() / 2 - x;
            float wanted = Math.max(-30, Math.min(30, dx / 3.2f)), speed = (bandit.getX() - before) * 30 / 32;
            tilt(Math.max(-9.8f, Math.min(9.8f, wanted - speed / 1.25f)));
            if (standing != null && (aim != null ? Math.abs(dx) < 20 : bandit.platformArray.contains(standing) && standing.getY() < 200)) {
                tap(standing);
                t += 0.1f;
            }
        }
    }
}
