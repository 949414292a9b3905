// Stand-in for the native javaupm_button library and the board's GPIO.
#include <jni.h>
#include <atomic>
#include <cstdlib>
#include <fstream>
#include <string>
#include <thread>
#include <unistd.h>

#define F(type, name) extern "C" JNIEXPORT type JNICALL Java_seltenia_javaupm_1buttonJNI_##name
#define B ((Btn *)p)

struct Btn { std::string path; std::thread poller; std::atomic<bool> running; jobject isr = nullptr; };

static int level(Btn *b) {
  char c = 0;
  std::ifstream(b->path).get(c);
  return c ? c == '1' : -1;
}

F(jlong, new_1Button)(JNIEnv *, jclass, jlong pin) {
  const char *root = getenv("GPIO_ROOT");
  return (jlong) new Btn{std::string(root ? root : "/sys/class/gpio") + "/gpio" + std::to_string(pin) + "/value"};
}

F(jstring, Button_1name)(JNIEnv *env, jclass, jlong p, jobject) { return env->NewStringUTF(B->path.c_str()); }

F(jint, Button_1value)(JNIEnv *, jclass, jlong p, jobject) { return level(B); }

static void uninstall(JNIEnv *env, jlong p) {
  if (!B->isr) return;
  B->running = false;
  B->poller.join();
  env->DeleteGlobalRef(B->isr);
  B->isr = nullptr;
}

F(void, Button_1uninstallISR)(JNIEnv *env, jclass, jlong p, jobject) { uninstall(env, p); }

// Polls the pin: pressType 1 runs isr on presses, 2 on releases.
F(void, Button_1installISR)(JNIEnv *env, jclass, jlong p, jobject, jint pressType, jobject isr) {
  uninstall(env, p);
  JavaVM *vm;
  env->GetJavaVM(&vm);
  B->isr = env->NewGlobalRef(isr);
  B->running = true;
  B->poller = std::thread([=, last = level(B)]() mutable {
    JNIEnv *te;
    vm->AttachCurrentThreadAsDaemon((void **)&te, nullptr);
    jmethodID run = te->GetMethodID(te->GetObjectClass(B->isr), "run", "()V");
    for (int now; B->running; usleep(5000))
      if ((now = level(B)) >= 0 && now != last && (pressType & ((last = now) ? 1 : 2)))
        te->CallVoidMethod(B->isr, run);
    vm->DetachCurrentThread();
  });
}

F(void, delete_1Button)(JNIEnv *env, jclass, jlong p) { uninstall(env, p); delete B; }
