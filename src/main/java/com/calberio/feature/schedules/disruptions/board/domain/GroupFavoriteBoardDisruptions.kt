/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.calberio.feature.schedules.disruptions.board.domain

class GroupFavoriteBoardDisruptions
