/*
 * Closure frame that Accueil$frame4.appendOrSetItem creates for each word. It holds that call's
 * $number and a staticLink back to the enclosing frame. Its two tests are wrapped as zero-argument
 * ModuleMethods (selectors 5 and 6), which appendOrSetItem passes to processAndDelayed$V and which
 * are reached through apply0. They read the enclosing frame's $compteur, $Linewidth and $Liste
 * only when they run, so the counter update done beforehand is already included.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Accueil$frame4$1frame5 extends ModuleBody {
  /**
   * Set by appendOrSetItem right after the frame is built, before either test can run.
   */
  Object $number;
  Accueil$frame4 staticLink;

  /**
   * Tests $compteur <= $Linewidth * (number of entries in $Liste). For example, $Linewidth 20 with
   * 3 entries gives a bound of 60, so a counter of 58 passes and 61 fails. Any enclosing variable
   * holding a Package value raises an unbound-variable error instead.
   */
  Object isCompteurInRange() throws Throwable {
    return runtime.callYailPrimitive(
        Scheme.numLEq,
        LList.list2(
            staticLink.$compteur instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(Accueil.Lit217),
                        " is not bound in the current context"),
                    "Unbound Variable")
                : this.staticLink.$compteur,
            runtime.callYailPrimitive(
                MultiplyOp.$St,
                LList.list2(
                    staticLink.$Linewidth instanceof Package
                        ? runtime.signalRuntimeError(
                            strings.stringAppend(
                                "The variable ",
                                runtime.getDisplayRepresentation(Accueil.Lit223),
                                " is not bound in the current context"),
                            "Unbound Variable")
                        : this.staticLink.$Linewidth,
                    runtime.callYailPrimitive(
                        runtime.yail$Mnlist$Mnlength,
                        LList.list1(
                            staticLink.$Liste instanceof Package
                                ? runtime.signalRuntimeError(
                                    strings.stringAppend(
                                        "The variable ",
                                        runtime.getDisplayRepresentation(Accueil.Lit170),
                                        " is not bound in the current context"),
                                    "Unbound Variable")
                                : this.staticLink.$Liste),
                        Accueil.Lit224,
                        "length of list")),
                Accueil.Lit225,
                "*")),
        Accueil.Lit226,
        "<=");
  }

  /**
   * True when $number differs from Lit44 under YAIL not-equal. This compares the index of the word
   * in $temp, not the word's text.
   */
  Object isNumberNotEqual() throws Throwable {
    return runtime.callYailPrimitive(
        runtime.yail$Mnnot$Mnequal$Qu,
        LList.list2(
            this.$number instanceof Package
                ? runtime.signalRuntimeError(
                    strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(Accueil.Lit219),
                        " is not bound in the current context"),
                    "Unbound Variable")
                : $number,
            Accueil.Lit44),
        Accueil.Lit227,
        "=");
  }

  /**
   * Both take zero arguments. These are the objects appendOrSetItem passes to processAndDelayed$V,
   * in-range test first.
   */
  final ModuleMethod lambda$Fn52 = new ModuleMethod(this, 5, null, 0);
  final ModuleMethod lambda$Fn53 = new ModuleMethod(this, 6, null, 0);

  // Dispatches zero-argument calls by selector.
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 5:
        return isCompteurInRange();
      case 6:
        return isNumberNotEqual();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    // Both selectors take no arguments, so matching only records the procedure and sets pc to 0.
    switch (moduleMethod.selector) {
      case 5:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 6:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
