package ccm.gallavik.calypsocardmanager.front;

/**
 * These keys are public and not final, so any code can reassign them and change every lookup that
 * uses them.
 */
public class SpiCardConst
{
    /** Keys for target data: {@link #kTarget} and {@link #kTargets}*/
    public static String kTarget = "target";
    // see comment for kTarget
    public static String kTargets = "targets";
}
