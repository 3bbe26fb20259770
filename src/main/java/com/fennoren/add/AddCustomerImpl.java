/*
 * Declares an empty class with no fields or methods.
 */
package com.fennoren.add;

public class AddCustomerImpl {
	
}
