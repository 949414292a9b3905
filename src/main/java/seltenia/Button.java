/*
 * Wraps a native button held by address. The public constructor creates it through the JNI class,
 * and each method hands that address to a native call. The delete method frees the native object
 * only when this wrapper owns it.
 */
package seltenia;

public class Button {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Button(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Button obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, and the address is zeroed, so a later
        // delete or finalize skips the free.
        swigCMemOwn = false;
        javaupm_buttonJNI.delete_Button(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Button(long pin) {
    this(javaupm_buttonJNI.new_Button(pin), true);
  }

  public String name() {
    return javaupm_buttonJNI.Button_name(swigCPtr, this);
  }

  public int value() {
    return javaupm_buttonJNI.Button_value(swigCPtr, this);
  }

  public void installISR(int pressType, Runnable isr) {
    javaupm_buttonJNI.Button_installISR(swigCPtr, this, pressType, isr);
  }

  public void uninstallISR() {
    javaupm_buttonJNI.Button_uninstallISR(swigCPtr, this);
  }

}
