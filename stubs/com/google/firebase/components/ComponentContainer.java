// Stand-in for Firebase's ComponentContainer, handed to a factory.
package com.google.firebase.components;

public interface ComponentContainer {
}
