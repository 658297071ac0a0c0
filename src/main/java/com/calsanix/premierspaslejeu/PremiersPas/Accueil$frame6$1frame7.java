/*
 * Closure frame that holds one call's $number and a staticLink to an Accueil$frame6 instance. Its
 * tests read $compteur, $Linewidth and $Liste from that linked frame. The two tests are
 * zero-argument ModuleMethods with selectors 9 and 10, dispatched through apply0 and match0. They
 * read the linked frame's fields only when invoked, so any counter update made before the call is
 * included.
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

public class Accueil$frame6$1frame7 extends ModuleBody {
  /**
   * Index that isNumberNotEqual compares with Lit44. It must be set before that test is invoked.
   */
  Object $number;
  Accueil$frame6 staticLink;

  /**
   * True while $compteur <= $Linewidth * length of $Liste. With $Linewidth 15 and 4 entries the
   * bound is 60, so a counter of 60 still passes because the test is inclusive, while 61 fails. An
   * enclosing variable holding a Package value raises an unbound-variable error.
   */
  Object isCompteurInRange() throws Throwable {
    return runtime.callYailPrimitive(
        Scheme.numLEq,
        LList.list2(
            this.staticLink.$compteur instanceof Package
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
                    this.staticLink.$Linewidth instanceof Package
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
                            this.staticLink.$Liste instanceof Package
                                ? runtime.signalRuntimeError(
                                    strings.stringAppend(
                                        "The variable ",
                                        runtime.getDisplayRepresentation(Accueil.Lit170),
                                        " is not bound in the current context"),
                                    "Unbound Variable")
                                : this.staticLink.$Liste),
                        Accueil.Lit253,
                        "length of list")),
                Accueil.Lit254,
                "*")),
        Accueil.Lit255,
        "<=");
  }

  /**
   * Applies YAIL not-equal to $number and Lit44. A Package value in $number raises an
   * unbound-variable error instead of producing false.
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
                : this.$number,
            Accueil.Lit44),
        Accueil.Lit256,
        "=");
  }

  /**
   * Arity code 0 marks both methods as taking no arguments. Selectors 9 and 10 key the dispatch
   * below.
   */
  final ModuleMethod lambda$Fn58 = new ModuleMethod(this, 9, null, 0);
  final ModuleMethod lambda$Fn59 = new ModuleMethod(this, 10, null, 0);

  // Dispatches zero-argument calls by selector.
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 9:
        return isCompteurInRange();
      case 10:
        return isNumberNotEqual();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    // Matching a zero-argument call only records the procedure and sets pc to 0. Returning 0
    // reports success, and other selectors go to ModuleBody.
    switch (moduleMethod.selector) {
      case 9:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 10:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
