/*
 * Checks Button against a file-backed pin under GPIO_ROOT; the asserts only run when the JVM
 * enables assertions.
 */
package seltenia;

import java.nio.file.*;
import java.util.concurrent.atomic.AtomicInteger;

public class ButtonTest {
  static Path pin = Paths.get(System.getenv("GPIO_ROOT"), "gpio7", "value");

  static void write(String level) throws Exception {
    Files.writeString(pin, level);
    // Pauses so the handler can react before the next assert.
    Thread.sleep(100);
  }

  public static void main(String[] args) throws Exception {
    Files.createDirectories(pin.getParent());
    Files.writeString(pin, "0");
    Button button = new Button(7);
    assert button.name().equals(pin.toString());
    assert button.value() == 0;
    AtomicInteger runs = new AtomicInteger();
    button.installISR(1, runs::incrementAndGet);
    write("1");
    assert button.value() == 1 && runs.get() == 1;
    write("0");
    // The test expects the handler to fire only on the write of 1.
    assert runs.get() == 1;
    button.uninstallISR();
    write("1");
    assert runs.get() == 1;
    // Deleting a wrapper built from the same pointer with false must leave the original readable.
    new Button(Button.getCPtr(button), false).delete();
    assert button.value() == 1;
    button.delete();
    button.delete();
  }
}
