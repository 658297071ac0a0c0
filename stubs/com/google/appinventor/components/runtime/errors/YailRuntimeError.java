// Stand-in for App Inventor's YailRuntimeError: the error that the YAIL runtime signals.
package com.google.appinventor.components.runtime.errors;

public class YailRuntimeError extends RuntimeException {
  public YailRuntimeError(String message, String errorType) {
    super(message);
  }
}
