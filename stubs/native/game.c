/* Stand-in for the native game engine: each native method the Java layer declares reports its name and
 * arguments to android.util.Log under the tag "engine", so a run shows what the engine received. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *call, const char *arg)
{
	char msg[1024];
	snprintf(msg, sizeof msg, "%s(%s)", call, arg ? arg : "");
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, msg));
}

static void reportString(JNIEnv *env, const char *call, jstring arg)
{
	const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
	report(env, call, text);
	if (text)
		(*env)->ReleaseStringUTFChars(env, arg, text);
}

static void reportInt(JNIEnv *env, const char *call, jint arg)
{
	char text[16];
	snprintf(text, sizeof text, "%d", (int) arg);
	report(env, call, text);
}

#define STRING_CALL(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jstring arg) { reportString(env, #name, arg); }
#define INT_CALL(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self, jint arg) { reportInt(env, #name, arg); }
#define NO_ARG_CALL(cls, name) \
	JNIEXPORT void JNICALL Java_##cls##_##name(JNIEnv *env, jobject self) { report(env, #name, NULL); }

JNIEXPORT void JNICALL Java_com_zaldelix_zframework_ZActivities_systemOKCancelPopupFinished(JNIEnv *env, jobject self, jboolean result)
{
	report(env, "systemOKCancelPopupFinished", result ? "true" : "false");
}
STRING_CALL(com_zaldelix_zframework_ZActivities, systemTextPopupFinished)
NO_ARG_CALL(com_zaldelix_zframework_ZActivities, systemPopupCanceled)

STRING_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, userLoginSuccess)
NO_ARG_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, userRegist)
NO_ARG_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, userLogout)
STRING_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, switchAccount)
STRING_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, payCancel)
STRING_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, payFail)
STRING_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, paySuccess)
INT_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, showVideoEvent)
INT_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, showInterstitialAdEvent)
INT_CALL(com_zaldelix_sdk_ui_Yodo1GameSDK, showBanner)

INT_CALL(com_zaldelix_zframework_billing_Yodo1SDKHelper, addReward)
