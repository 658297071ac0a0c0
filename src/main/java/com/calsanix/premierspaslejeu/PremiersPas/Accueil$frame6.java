/*
 * A Kawa module frame that holds six shared variables and serves two one-argument procedures,
 * which callers reach through ModuleMethod selectors 11 and 12. A call first goes to match1, which
 * stores the argument in the CallContext. apply1 then sends selector 11 to appendOrSetItem and
 * selector 12 to lambda61proc. appendOrSetItem builds a child frame per call so its two condition
 * lambdas can see both the argument and this frame's variables. Every variable read first checks
 * for a Package value, which marks the variable as unbound, and signals an "Unbound Variable"
 * runtime error instead of using it.
 */
package com.calsanix.premierspaslejeu.PremiersPas;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Accueil$frame6 extends ModuleBody {
	/**
	 * Shared state read and written by both procedures. It persists across calls, so compteur and
	 * EcrireY build up over repeated invocations.
	 */
	Object $EcrireY;
	Object $Linewidth;
	Object $Liste;
	Object $Taille;
	Object $compteur;
	Object $temp;
	
	/**
	 * Selector 11 makes apply1 and match1 treat this method as appendOrSetItem.
	 */
	final ModuleMethod lambda$Fn57 = new ModuleMethod(this, 11, null, 4097);
	
	/**
	 * Selector 12 routes to lambda61proc; its name literal comes from Accueil.
	 */
	final ModuleMethod proc$Fn60 = new ModuleMethod(this, 12, Accueil.Lit149, 4097);
	
	// Adds the length of temp[number] to the counter, then either appends temp[number]
	// to the last entry of Liste or adds it as a new entry, depending on the frame's tests.
	Object appendOrSetItem(Object $number) throws Throwable {
		// A fresh frame on each call keeps this call's number separate for the lambdas Fn58 and
		// Fn59. The staticLink lets them reach this frame's variables.
		Accueil$frame6$1frame7 $frame7 = new Accueil$frame6$1frame7();
		
		$frame7.staticLink = this;
		$frame7.$number = $number;
		
		// compteur becomes compteur + Lit44 + the string length of temp[number]. For example, if
		// temp[number] is "chat", the length part adds 4. This runs before the condition below is
		// tested.
		$compteur = runtime.callYailPrimitive(AddOp.$Pl,
		LList.list3($compteur instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit217), " is not bound in the current context"), "Unbound Variable") : $compteur,
		Accueil.Lit44,
		runtime.callYailPrimitive(strings.string$Mnlength,
		LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
		LList.list2($temp instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit218), " is not bound in the current context"), "Unbound Variable") : $temp,
		$frame7.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit219), " is not bound in the current context"), "Unbound Variable") : $frame7.$number),
		Accueil.Lit250,
		"select list item")),
		Accueil.Lit251,
		"length")),
		Accueil.Lit252,
		"+");
		// processAndDelayed runs the two frame7 lambdas as a short-circuit "and"; any result other
		// than Boolean.FALSE takes the replace branch. In that branch, list indexes are 1-based,
		// so length(Liste) selects the last entry. That entry becomes its old text, a space, and
		// temp[number]: with Liste ["le"] and item "chat", Liste becomes ["le chat"].
		if (runtime.processAndDelayed$V(new Object[] { $frame7.lambda$Fn58, $frame7.lambda$Fn59 }) != Boolean.FALSE)
			return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex,
			LList.list3($Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit170), " is not bound in the current context"), "Unbound Variable") : $Liste,
			runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
			LList.list1($Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit170), " is not bound in the current context"), "Unbound Variable") : $Liste),
			Accueil.Lit257,
			"length of list"),
			runtime.callYailPrimitive(strings.string$Mnappend,
			LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
			LList.list2($Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit170), " is not bound in the current context"), "Unbound Variable") : $Liste,
			runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
			LList.list1($Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit170), " is not bound in the current context"), "Unbound Variable") : $Liste),
			Accueil.Lit258,
			"length of list")),
			Accueil.Lit259,
			"select list item"),
			" ",
			runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
			LList.list2($temp instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit218), " is not bound in the current context"), "Unbound Variable") : $temp,
			$frame7.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit219), " is not bound in the current context"), "Unbound Variable") : $frame7.$number),
			Accueil.Lit260,
			"select list item")),
			Accueil.Lit261,
			"join")),
			Accueil.Lit262,
			"replace list item");
		// When the test is false, temp[number] is appended as a new entry, so Liste changes in
		// place and grows by one.
		return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
		LList.list2($Liste instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit170), " is not bound in the current context"), "Unbound Variable") : $Liste,
		runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
		LList.list2($temp instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit218), " is not bound in the current context"), "Unbound Variable") : $temp,
		$frame7.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit219), " is not bound in the current context"), "Unbound Variable") : $frame7.$number),
		Accueil.Lit263,
		"select list item")),
		Accueil.Lit264,
		"add items to list");
	}
	
	// Draws the item at EcrireY, then moves EcrireY down by the scaled text size.
	public void lambda61proc(Object $item) throws Throwable {
		// Calls method Lit51 on component Lit26. It passes the item, a horizontal position equal
		// to that component's property Lit52 divided by Lit53, and EcrireY as the vertical
		// position.
		runtime.callComponentMethod(Accueil.Lit26, Accueil.Lit51,
		LList.list3($item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit141), " is not bound in the current context"), "Unbound Variable") : $item,
		runtime.callYailPrimitive(runtime.yail$Mndivide,
		LList.list2(runtime.get$Mnproperty.apply2(Accueil.Lit26, Accueil.Lit52),
		Accueil.Lit53),
		Accueil.Lit271,
		"yail-divide"),
		$EcrireY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit135), " is not bound in the current context"), "Unbound Variable") : $EcrireY),
		Accueil.Lit272);
		// EcrireY grows by Lit44 times Taille, so successive calls stack the items vertically as
		// long as Taille stays the same.
		$EcrireY = runtime.callYailPrimitive(AddOp.$Pl,
		LList.list2($EcrireY instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit135), " is not bound in the current context"), "Unbound Variable") : $EcrireY,
		runtime.callYailPrimitive(MultiplyOp.$St,
		LList.list2(Accueil.Lit44,
		$Taille instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Accueil.Lit210), " is not bound in the current context"), "Unbound Variable") : $Taille),
		Accueil.Lit273,
		"*")),
		Accueil.Lit274,
		"+");
	}
	
	@Override
	public Object apply1(ModuleMethod moduleMethod, Object o) throws Throwable {
		switch (moduleMethod.selector) {
			case 11: {
				return appendOrSetItem(o);
			}
			case 12: {
				lambda61proc(o);
				// lambda61proc returns nothing, so the call yields Values.empty.
				return Values.empty;
			}
		}
		// Any other selector goes to the ModuleBody default handling.
		return super.apply1(moduleMethod,o);
	}
	
	@Override
	public int match1(ModuleMethod moduleMethod, Object o, CallContext callContext) {
		switch (moduleMethod.selector) {
			case 11: {
				// The argument is stored here and pc=1 marks a one-argument call; returning 0
				// reports a match.
				callContext.value1 = o;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			}
			case 12: {
				callContext.value1 = o;
				callContext.proc = moduleMethod;
				callContext.pc = 1;
				return 0;
			}
		}
		// Any other selector goes to the inherited matching logic.
		return super.match1(moduleMethod,o,callContext);
	}
}
