/*
 * Packs a target, an argument and a kind so that one of three static calls can run later as a
 * Runnable.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class a implements Runnable {
	public final int a;
	public final Object c;
	public final Object b;

	public a(Object target, Object argument, int kind) {
		this.a = kind;
		this.c = target;
		this.b = argument;
	}

	// Runs one of three deferred actions, selected by the kind given at construction.
	@Override
	public final void run() {
		int kind = this.a;
		Object argument = this.b;
		Object target = this.c;
		// Kinds 0 and 1 expect a Provider argument, and every other kind expects a Map.Entry
		// target and an Event. Objects of the wrong type throw ClassCastException here.
		switch (kind) {
			case 0:
				ComponentRuntime.c((OptionalProvider) target, (Provider) argument);
				return;
			case 1:
				ComponentRuntime.b((LazySet) target, (Provider) argument);
				return;
			default:
				EventBus.a((Map.Entry) target, (Event) argument);
				return;
		}
	}
}
