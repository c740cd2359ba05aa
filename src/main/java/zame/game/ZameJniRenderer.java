/*
 * Declares native entry points for drawing triangles and lines. The static block loads the
 * zameJniRenderer library when the class is first initialized, before either method can run.
 */
package zame.game;

public final class ZameJniRenderer {
    static
    {
        System.loadLibrary("zameJniRenderer");
    }

    public static native void renderTriangles(float vertexBuffer[], float normalBuffer[], float textureVertexBuffer[], short indexBuffer[], int indexCount);

	public static native void renderLines(float vertexBuffer[], float colorBuffer[], int indexCount);
}
