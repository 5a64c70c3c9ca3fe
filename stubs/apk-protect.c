/* Stand-in for the native protection library apk-protect, which is not rebuilt. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_veltevio_sdk_util_NativeUtil_javaInit(JNIEnv *env, jclass cls,
        jobject context) {
}
