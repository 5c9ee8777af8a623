/* The support form's address: the server base given at build time (pom property server.base). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_jalvovia_ui_HelpandSupportActivity_SupportA(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, SERVER_BASE "support");
}
