// Stand-in for AndEngine (not served here): a particle system kept as a plain entity with its
// emitter, region and initializers. No particles are simulated or drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
    private final CircleParticleEmitter mParticleEmitter;
    private final ITextureRegion mTextureRegion;
    private final ArrayList<IParticleInitializer<Entity>> mParticleInitializers = new ArrayList<>();

    public BatchedPseudoSpriteParticleSystem(final CircleParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this.mParticleEmitter = pParticleEmitter;
        this.mTextureRegion = pTextureRegion;
    }

    public void addParticleInitializer(final IParticleInitializer<Entity> pParticleInitializer) {
        this.mParticleInitializers.add(pParticleInitializer);
    }
}
