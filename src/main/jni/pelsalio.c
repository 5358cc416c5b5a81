/* The game's native library: MainActivity.stringFromJNI gives an encryption key, 32 random bytes
 * from the system's random source, hex-encoded, made once per process. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>

static char key[65];
static pthread_once_t key_once = PTHREAD_ONCE_INIT;

static void make_key(void)
{
	static const char hex[] = "0123456789abcdef";
	unsigned char bytes[32];
	FILE *random = fopen("/dev/urandom", "rb");
	size_t got = 0;
	int i;

	if (random != NULL) {
		got = fread(bytes, 1, sizeof(bytes), random);
		fclose(random);
	}
	if (got != sizeof(bytes))
		return; /* key stays empty */
	for (i = 0; i < 32; i++) {
		key[2 * i] = hex[bytes[i] >> 4];
		key[2 * i + 1] = hex[bytes[i] & 15];
	}
}

JNIEXPORT jstring JNICALL
Java_com_weibo_game_pelsalio_MainActivity_stringFromJNI(JNIEnv *env, jobject thiz)
{
	pthread_once(&key_once, make_key);
	return (*env)->NewStringUTF(env, key);
}
