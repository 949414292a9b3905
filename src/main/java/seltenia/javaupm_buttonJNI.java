/*
 * Declares the static native methods that Button calls, and loads the javaupm_button library when
 * the class is first initialized.
 */
package seltenia;

public class javaupm_buttonJNI {
static {
    try {
	System.loadLibrary("javaupm_button");
    } catch (UnsatisfiedLinkError e) {
	System.err.println("Native code library failed to load. \n" + e);
	// A failed load prints the error and ends the whole process with status 1.
	System.exit(1);
    }
}

  public final static native long new_Button(long jarg1);
  public final static native void delete_Button(long jarg1);
  public final static native String Button_name(long jarg1, Button jarg1_);
  public final static native int Button_value(long jarg1, Button jarg1_);
  public final static native void Button_installISR(long jarg1, Button jarg1_, int jarg2, Runnable jarg3);
  public final static native void Button_uninstallISR(long jarg1, Button jarg1_);
}
