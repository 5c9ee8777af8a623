// Stand-in for Firebase's Component: a named factory and what it declares.
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {
    /** The name, or null. */
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final Set<Object> dependencies;
    /** Lazy, eager, ... */
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    /**
     * Public and unchecked here; Firebase builds a Component only through its builder, which
     * requires a factory.
     */
    public Component(String name, Set<Class<?>> providedInterfaces, Set<Object> dependencies, int instantiation,
            int type, ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
