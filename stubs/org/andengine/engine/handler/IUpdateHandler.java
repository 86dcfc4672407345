// Stand-in for AndEngine (not served here): something the engine, a scene or an entity updates each tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
