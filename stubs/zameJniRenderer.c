/*
 * Stand-in for the native renderer, which is not part of this source: the two JNI functions of
 * zame.game.ZameJniRenderer, doing nothing.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_zame_game_ZameJniRenderer_renderTriangles(JNIEnv *env, jclass cls, jfloatArray vertexBuffer, jfloatArray normalBuffer, jfloatArray textureVertexBuffer, jshortArray indexBuffer, jint indexCount)
{
}

JNIEXPORT void JNICALL Java_zame_game_ZameJniRenderer_renderLines(JNIEnv *env, jclass cls, jfloatArray vertexBuffer, jfloatArray colorBuffer, jint indexCount)
{
}
