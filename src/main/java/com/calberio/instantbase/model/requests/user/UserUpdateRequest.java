/*
 * Declares a request class with no fields or methods, so its instances carry no data.
 */
package com.calberio.instantbase.model.requests.user;

public class UserUpdateRequest {

}
