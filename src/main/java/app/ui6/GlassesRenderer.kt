/*
 * Draws a mesh from SphereMesh with OpenGL ES 2.0, with per-face normals and material colours,
 * turned about the vertical axis by rotationAngle. The constructor reads both shader sources from
 * assets and packs an interleaved vertex buffer. onSurfaceCreated compiles and links the shaders
 * and fixes the camera, onSurfaceChanged sets the frustum, and onDrawFrame rebuilds the model
 * matrix on every frame. If a compile or link step fails, program stays 0 and each frame only
 * clears the screen.
 */
package app.ui6

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.max

internal class GlassesRenderer(context: Context) : GLSurfaceView.Renderer {
    private val vertexShaderSource =
        context.assets.open("glasses.vert").bufferedReader().use { it.readText() }
    private val fragmentShaderSource =
        context.assets.open("glasses.frag").bufferedReader().use { it.readText() }

    private val vertexData = buildVertexData()
    /**
     * Each vertex takes 9 floats, so the direct buffer holds size × 4 bytes in native order. It is
     * rewound to 0 after the put because GL reads from the current position.
     */
    private val vertexBuffer =
        ByteBuffer.allocateDirect(vertexData.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(vertexData)
            .also { it.position(0) }

    /**
     * These are column-major, as android.opengl.Matrix expects. viewMatrix is set once per
     * surface, projectionMatrix on each size change, and the rest on every frame.
     */
    private val modelMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val modelViewMatrix = FloatArray(16)
    private val modelViewProjectionMatrix = FloatArray(16)

    private var program = 0
    private var positionLocation = 0
    private var normalLocation = 0
    private var colorLocation = 0
    private var modelUniform = 0
    private var mvpUniform = 0

    /**
     * The angle is in radians, and onDrawFrame converts it to degrees, so -0.6 is about -34.4°.
     * The field is volatile so that a write from another thread is seen by the draw call.
     */
    @Volatile
    var rotationAngle = -0.6f

    private fun buildVertexData(): FloatArray {
        val floats = mutableListOf<Float>()
        // The normal is the cross product of two edges, so its direction follows the a→b→c
        // winding. All three vertices of a face share it.
        SphereMesh.sphereMesh.value.forEach { face ->
            val normal = (face.b - face.a).cross(face.c - face.a).normalized()
            // Materials 1–3 get fixed colours; any other value falls back to the last grey.
            val baseColor = when (face.material) {
                1 -> floatArrayOf(0.065f, 0.075f, 0.090f)
                2 -> floatArrayOf(0.360f, 0.380f, 0.410f)
                3 -> floatArrayOf(0.120f, 0.240f, 0.310f)
                else -> floatArrayOf(0.200f, 0.210f, 0.230f)
            }
            listOf(face.a, face.b, face.c).forEach { vertex ->
                floats.addAll(
                    listOf(
                        vertex.x,
                        vertex.y,
                        vertex.z,
                        normal.x,
                        normal.y,
                        normal.z,
                        baseColor[0],
                        baseColor[1],
                        baseColor[2],
                    ),
                )
            }
        }
        return floats.toFloatArray()
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0.065f, 0.073f, 0.090f, 1f)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)

        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource)
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)
        // Either compile failure leaves program at 0, and onDrawFrame checks for that.
        if (vertexShader == 0 || fragmentShader == 0) return

        program = GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertexShader)
            GLES20.glAttachShader(it, fragmentShader)
            GLES20.glLinkProgram(it)
            val status = IntArray(1)
            GLES20.glGetProgramiv(it, GLES20.GL_LINK_STATUS, status, 0)
            // On a failed link, return leaves onSurfaceCreated itself, not just the also block, so
            // attribute lookup and camera setup are skipped.
            if (status[0] == 0) {
                GLES20.glDeleteProgram(it)
                program = 0
                return
            }
        }

        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)

        positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        normalLocation = GLES20.glGetAttribLocation(program, "aNormal")
        colorLocation = GLES20.glGetAttribLocation(program, "aColor")
        modelUniform = GLES20.glGetUniformLocation(program, "uModel")
        mvpUniform = GLES20.glGetUniformLocation(program, "uMvp")

        // The camera sits at z = 4.7, looks at the origin and has +y up.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 4.7f, 0f, 0f, 0f, 0f, 1f, 0f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        val aspect = width.toFloat() / height.coerceAtLeast(1).toFloat()
        val near = 1f
        val far = 20f
        // The half-width at the near plane is max(2.4, 1.4·aspect)/4.7. For 1080×2400 the aspect
        // is 0.45, so right ≈ 0.511 and top ≈ 1.135. For aspect 2.0, right ≈ 0.596 and top ≈
        // 0.298. coerceAtLeast(1) guards against a zero height.
        val right = max(2.4f, 1.4f * aspect) / 4.7f
        val top = right / aspect
        Matrix.frustumM(projectionMatrix, 0, -right, right, -top, top, near, far)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        if (program == 0) return

        GLES20.glUseProgram(program)
        Matrix.setIdentityM(modelMatrix, 0)
        // Each call post-multiplies, so vertices are first shifted 0.65 along z, then turned by
        // rotationAngle about y, then tilted 16.04° about x. The mesh therefore swings around a
        // pivot that lies off its centre.
        Matrix.rotateM(modelMatrix, 0, 16.04f, 1f, 0f, 0f)
        Matrix.rotateM(modelMatrix, 0, rotationAngle * 180f / PI.toFloat(), 0f, 1f, 0f)
        Matrix.translateM(modelMatrix, 0, 0f, 0f, 0.65f)

        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

        GLES20.glUniformMatrix4fv(modelUniform, 1, false, modelMatrix, 0)
        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, modelViewProjectionMatrix, 0)

        bindAttribute(positionLocation, 0)
        bindAttribute(normalLocation, 3)
        bindAttribute(colorLocation, 6)

        // The vertex count is the total float count divided by the 9 floats per vertex.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexData.size / 9)

        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(normalLocation)
        GLES20.glDisableVertexAttribArray(colorLocation)
    }

    private fun bindAttribute(location: Int, offset: Int) {
        vertexBuffer.position(offset)
        // The stride is 36 bytes, which is 9 floats, so offsets 0, 3 and 6 pick the position,
        // normal and colour within each vertex. The buffer position must be set before the pointer
        // call, because GL reads the client buffer from there.
        GLES20.glVertexAttribPointer(location, 3, GLES20.GL_FLOAT, false, 36, vertexBuffer)
        GLES20.glEnableVertexAttribArray(location)
    }

    private fun compileShader(type: Int, source: String): Int =
        GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader)
                // This return leaves compileShader, not just the also block, so callers must test
                // the result for 0.
                return 0
            }
        }
}
