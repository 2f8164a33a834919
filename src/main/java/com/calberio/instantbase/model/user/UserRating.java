/*
 * An empty type, used as the return type of User.getRatingUser.
 */
package com.calberio.instantbase.model.user;

public class UserRating {
}
