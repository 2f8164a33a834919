/*
 * Abstract hooks that take contract names, descriptions or other key/value pairs and return
 * strings or record updates, all left to subclasses.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

public abstract class Instantiator {
	public int V = 10;

	public abstract String instantiateContractName(String name);

	public abstract String instantiateContractDescription(String description);

	public abstract String instantiateOther(String other, String value);

	public abstract void updateContractData(String idContract, String key, String value);

	public abstract void updateOtherData(String other, String value, String test);
}
