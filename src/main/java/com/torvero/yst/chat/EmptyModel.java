/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.torvero.yst.chat;

public class EmptyModel {
}
