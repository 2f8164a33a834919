/*
 * Maps a bike profile name to an average speed: 13 for BEGINNER, 20 for EXPERT, and 16 for MEDIAN
 * or any other string.
 */
package fr.nornetor.core.itinerary.utils;

public class ItineraryBikeProfileUtils
{
    public static double getAverageSpeed(String bikeProfile)
    {
        switch(bikeProfile)
        {
            case "BEGINNER": return 13;
            case "EXPERT": return 20;
            case "MEDIAN": return 16;
            default: return 16;
        }
    }
}
