// Stand-in for AndEngine (not served here): the game loop. It ticks on the Android main looper about
// 60 times a second with the time elapsed since the last tick; each tick runs the queued runnables,
// the engine's update handlers, the camera's HUD and then the current scene. It hands touches on its
// view to the scene in camera coordinates, and accelerometer readings to its listeners.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long TICK_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private Scene mScene;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    /**
     * This is a set here, so many listeners can be registered; AndEngine's Engine keeps a single
     * acceleration listener, which a later call replaces.
     */
    private final HashSet<IAccelerationListener> mAccelerationListeners = new HashSet<>();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    /**
     * Ticks are posted to Android's main looper in this stub, so they run only as Robolectric
     * moves that looper and its clock forward; AndEngine's Engine runs its updates on its own
     * update thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            Engine.this.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
            Engine.this.mLastTickMillis = now;
            if (Engine.this.mRunning) {
                Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTickMillis = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    private void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<>(this.mUpdateThreadRunnables);
        this.mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        Entity.runUpdateHandlers(this.mUpdateHandlers, pSecondsElapsed);
        if (this.mCamera.getHUD() != null) {
            this.mCamera.getHUD().onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** Runs the runnable at the start of the next tick. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public MusicManager getMusicManager() {
        return this.mMusicManager;
    }

    /** The camera fills the view, so view pixels are scaled to camera units. */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        // This stub only scales by camera size over view size; AndEngine's Engine passes touches
        // through its touch controller and the camera's surface-to-scene conversion.
        final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
        final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
        if (this.mScene != null) {
            this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY));
        }
        return true;
    }

    /**
     * Registers the listener with the accelerometer once; later calls for the same listener do
     * nothing. Returns false while the device has no accelerometer.
     */
    public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
        if (this.mAccelerationListeners.contains(pAccelerationListener)) {
            return true;
        }
        final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
        final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        final AccelerationData accelerationData = new AccelerationData();
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(final SensorEvent pEvent) {
                accelerationData.setValues(pEvent.values);
                pAccelerationListener.onAccelerationChanged(accelerationData);
            }

            @Override
            public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
                pAccelerationListener.onAccelerationAccuracyChanged(accelerationData);
            }
        }, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        this.mAccelerationListeners.add(pAccelerationListener);
        return true;
    }
}
