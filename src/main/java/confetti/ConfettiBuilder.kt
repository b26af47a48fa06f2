/*
 * Collects confetti settings (colors, shapes, sizes, angle and speed ranges) through setters that
 * return the builder, so calls can be chained. emit then builds a ParticleSystem from the current
 * settings and starts the KonfettiView with this builder.
 */
package confetti

import android.graphics.Color
import confetti.emission.Particle
import confetti.emission.ParticleSystem
import confetti.model.Acceleration
import confetti.model.FadeOutParams
import confetti.model.Shape
import confetti.model.Size
import confetti.motion.Positioner
import confetti.motion.Velocity
import nl.dionsegijn.konfetti.KonfettiView
import java.util.Random

class ConfettiBuilder internal constructor(private val konfettiView: KonfettiView) {

    val random = Random()
    var particleSystem: ParticleSystem? = null

    //PARAMS
    var positioner: Positioner = Positioner(random)
    private var velocity: Velocity = Velocity(random)
    private var colors: IntArray = intArrayOf(Color.RED)
    private var sizes: Array<Size> = arrayOf(Size(16, 5f))
    private var shapes: Array<Shape> = arrayOf(Shape.Rectangle)
    private var fadeOut: FadeOutParams = FadeOutParams()
    private var acceleration: Acceleration = Acceleration(0f, 0.01f)

    fun setColors(colors: List<Int>): ConfettiBuilder {
        this.colors = colors.toIntArray()
        return this
    }

    fun setShapes(vararg shapes: Shape): ConfettiBuilder {
        // Copies the vararg into a typed array; calling with no arguments leaves the builder with
        // no shapes.
        val shapesArray: Array<Shape> = shapes.filterIsInstance<Shape>().toTypedArray()
        this.shapes = shapesArray
        return this
    }

    fun setSizes(vararg sizes: Size?): ConfettiBuilder {
        // Null entries are dropped, so setSizes(null) leaves the builder with no sizes at all.
        val sizesArray: Array<Size> = sizes.filterIsInstance<Size>().toTypedArray()
        this.sizes = sizesArray
        return this
    }

    fun setAngleRange(minAngle: Double, maxAngle: Double): ConfettiBuilder {
        // Takes degrees and stores radians; for example, 0 and 180 become 0 and π.
        velocity.minAngle = Math.toRadians(minAngle)
        velocity.maxAngle = Math.toRadians(maxAngle)
        return this
    }

    fun setSpeedRange(minSpeed: Float, maxSpeed: Float): ConfettiBuilder {
        // Negative speeds are clamped to 0; for example, -2f and 5f become 0f and 5f.
        velocity.minSpeed = if (minSpeed < 0f) 0f else minSpeed
        velocity.maxSpeed = if (maxSpeed < 0f) 0f else maxSpeed
        return this
    }

    /**
     * emissionInterval is the reciprocal of amount; for example, 50 gives 0.02. An amount of 0
     * gives Float infinity, because float division by zero does not throw. Each call replaces the
     * previous particleSystem.
     */
    fun emit(amount: Int, lifetime: Long) {
        val config = Particle()
        config.maxParticles = -1
        config.duration = lifetime
        config.emissionInterval = 1f / amount

        //Particle Emitter
        particleSystem = ParticleSystem(
            positioner = positioner,
            velocity = velocity,
            acceleration = acceleration,
            sizes = sizes,
            shapes = shapes,
            colors = colors,
            fadeOutParams = fadeOut,
            config = config
        )
        // particleSystem is assigned just above, so it is already set when the builder is handed
        // to the view.
        konfettiView.start(this)
    }
}
