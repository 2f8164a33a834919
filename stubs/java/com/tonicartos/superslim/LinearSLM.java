package com.tonicartos.superslim;

/**
 * Stand-in for the SuperSLiM library (com.tonicartos.superslim), which no registry here serves:
 * the id of its linear section layout, the only member the app reads.
 */
public class LinearSLM {

    public static final int ID = 1;
}
