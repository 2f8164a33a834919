package com.calberio.sdk.tools.date;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

/**
 * Enumération permettant d'indiquer la période ECOULEE à partir d'un timestamp.
 */
public enum ElapsedPeriod {
    // Enums
    LESS_THAN_ONE_MINUTE(-1, TimeUnit.MINUTES.toMillis(1)), LESS_THAN_ONE_HOUR(-1, TimeUnit.HOURS.toMillis(1)), EXACTLY_X_HOURS(TimeUnit.HOURS.toMillis(1), TimeUnit.HOURS.toMillis(24)), X_HOURS_AND_Y_MINUTES(-1, -1);

    // Valeurs
    public long deltaDays;
    public long deltaHours;
    public long deltaMinutes;
    public long deltaSeconds;
    public long deltaMillis;

    // Détails
    private long lowerLimit;
    private long upperLimit;
    private boolean hasLowerLimit;
    private boolean hasUpperLimit;
    private boolean isExact;

    /**
     * Constructeur générique de période.
     * Il suffit de préciser la limite min et/ou la limite max pour la période voulue.
     * Passer -1 si la limite est exclue.
     *
     * @param lowerLimit limite min de la période
     * @param upperLimit limite max de la période
     */
    ElapsedPeriod(long lowerLimit, long upperLimit) {
        // Les limites inférieures et supérieures
        this.lowerLimit = lowerLimit;
        // A value of -1 marks a missing limit; other values are in milliseconds.
        this.upperLimit = upperLimit;

        // On vérifie les propriétés
        this.hasLowerLimit = (upperLimit == -1 ? true : false);
        this.hasUpperLimit = (lowerLimit == -1 ? true : false);
        this.isExact = (!hasLowerLimit && !hasUpperLimit);
    }

    /**
     * Retourne le bon enum par rapport au timestamp en paramètre.
     *
     * @param timestamp timestamp de l'item à tester
     * @return la période
     */
    public static ElapsedPeriod fromTimestamp(long timestamp) {
        // Variables
        long totalElapsedTimeInMilliseconds;
        // Current device time; the elapsed value is now minus timestamp, so a future timestamp
        // gives a negative delta.
        Calendar currentDate = new GregorianCalendar();
        // Fallback result when no constant matches in the loop below.
        ElapsedPeriod elapsedPeriod = X_HOURS_AND_Y_MINUTES;

        // Calcul de l'écart de temps
        totalElapsedTimeInMilliseconds = currentDate.getTimeInMillis() - timestamp;

        // Quelques initialisations
        long millisecondsInDay = TimeUnit.DAYS.toMillis(1);
        long millisecondsInHour = TimeUnit.HOURS.toMillis(1);
        long millisecondsInMinute = TimeUnit.MINUTES.toMillis(1);
        long millisecondsInSecond = TimeUnit.SECONDS.toMillis(1);

        // Calcul des valeurs
        long elapsedDays = totalElapsedTimeInMilliseconds / millisecondsInDay;
        long elapsedHours = (totalElapsedTimeInMilliseconds % millisecondsInDay) / millisecondsInHour;
        long elapsedMinutes = (totalElapsedTimeInMilliseconds % millisecondsInHour) / millisecondsInMinute;
        long elapsedSeconds = (totalElapsedTimeInMilliseconds % millisecondsInMinute) / millisecondsInSecond;
        long elapsedMillis = totalElapsedTimeInMilliseconds % millisecondsInSecond;

        // On annule le temps de précision quand on a des périodes plus larges comme des minutes, des heures ou des jours
        if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 0) {
            totalElapsedTimeInMilliseconds -= elapsedMillis + (TimeUnit.SECONDS.toMillis(1) * elapsedSeconds);
        }

        // On parcours les enum, dans l'ordre de déclaration, et on retourne la période qui correspond au timestamp
        for (ElapsedPeriod constantPeriod : ElapsedPeriod.values()) {
            // Test sur les limites exactes de chaque période
            if (constantPeriod.isExact && ((totalElapsedTimeInMilliseconds % constantPeriod.lowerLimit) == 0) && (totalElapsedTimeInMilliseconds < constantPeriod.upperLimit)) {
                elapsedPeriod = constantPeriod;
                break;
            }

            // Test sur les limites inférieures et supérieures
            if ((constantPeriod.hasUpperLimit && totalElapsedTimeInMilliseconds < constantPeriod.upperLimit) || (constantPeriod.hasLowerLimit && totalElapsedTimeInMilliseconds > constantPeriod.lowerLimit)) {
                elapsedPeriod = constantPeriod;
                break;
            }
        }

        // On assigne les valeurs avant de retourner la période
        elapsedPeriod.deltaDays = elapsedDays;
        elapsedPeriod.deltaHours = elapsedHours;
        elapsedPeriod.deltaMinutes = elapsedMinutes;
        elapsedPeriod.deltaSeconds = elapsedSeconds;
        elapsedPeriod.deltaMillis = elapsedMillis;
        return elapsedPeriod;
    }
}
