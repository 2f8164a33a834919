/*
 * Constants recording the source revision as a number, a stamp and a string.
 */
package ccm.gallavik.calypsocardmanager.front;

public interface SvnRevision
{
    long SVN_REVSTAMP = 20211025;
    int SVN_REV = 557;
    String SVN_REVDATE = "2021-10-25";
    int SVN_REVMODIFIED = 1;
    String SVN_REVSTR = "557";
}
