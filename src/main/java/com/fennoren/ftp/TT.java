/*
 * Prints one backslash, written as an escaped pair in the literal.
 */
package com.fennoren.ftp;

public class TT {
public static void main(String[] args) {
	System.out.println("\\");
}
}
