/*
 * Abstract base for the blocking back-end operations that a Transaction runs on its background
 * thread. It holds the card, the Android context, the Instantiator and the current Transaction. It
 * declares one abstract back* method per operation, each taking and returning JSON.
 * Transaction.doTransaction registers itself as current, calls backPrepareCall with the operation
 * type before onExecute, and calls terminateCall after both success and failure.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public abstract class SynchronousTransactionProcessor<ServerHandler> {
	public static final int V = 6;

	/**
	 * Null until setCard is called.
	 */
	private BasicCard card = null;

	/**
	 * Set by Transaction.doTransaction before it starts its background task.
	 */
	private Transaction currentTransaction;


	private Instantiator instantiator;

	private Context context;


	/**
	 * Transaction.isBusy delegates here.
	 */
	public abstract boolean isBusy();

	public abstract ServerHandler getServerHandler();
	
	public BasicCard getCard() {
		return card;
	}

	public Context getContext() {
		return context;
	}

	public void setCard(BasicCard card) {
		this.card = card;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public Transaction getCurrentTransaction() {
		return currentTransaction;
	}
	
	protected void setCurrentTransaction(Transaction currentTransaction) {
		this.currentTransaction = currentTransaction;
	}

	protected Instantiator getInstantiator() {
		return instantiator;
	}
	
	public void setInstantiator(Instantiator instantiator) {
		this.instantiator = instantiator;
	}



	/**
	 * True when every byte is zero, and also for a zero-length array. For {0, 0, 1} it returns
	 * false at index 2.
	 */
	protected static boolean isAnEmptyRecord(byte[] value) {
		D.c("BACKREAD", 6, "trying to know wheter this record is empty. Record:");
		for (int i = 0; i < value.length; i++)
			if (value[i] != 0) {
				D.c("BACKREAD", 6, "not empty");
				return false;
			}
		D.c("BACKREAD", 6, "empty");
		return true;
	}


	/**
	 * Runs first on the background thread, with the operation type; an exception here skips
	 * onExecute and fails the transaction.
	 */
	public abstract void backPrepareCall(JSONObject params, Transaction.TransactionType transactionType) throws Exception;

	
	/**
	 * Declared without exceptions because it runs on both the success and failure paths.
	 */
	public abstract void terminateCall();
	
	public abstract JSONObject backContentsRead(JSONObject params) throws Exception;

	public abstract JSONObject backContentsReadOnline(JSONObject params) throws Exception;


	public abstract JSONObject backControlCard(JSONObject params) throws Exception;

	public abstract JSONObject backValidateCard(JSONObject params) throws Exception;

	public abstract JSONObject backProductGetFareOffer_General(JSONObject jsonObject) throws Exception;

	public abstract JSONObject backProductGetFareOffer_Adapted(JSONObject jsonObject) throws Exception;

	public abstract JSONObject backProductDetails(JSONObject params) throws Exception;

	public abstract JSONObject backProductAdd(JSONObject params) throws Exception;

	public abstract JSONObject backProductEdit(JSONObject params) throws Exception;

	public abstract JSONObject backProductRemove(JSONObject params) throws Exception;

	public abstract JSONObject backProductDropCart(JSONObject params) throws Exception;

	public abstract JSONObject backProductPurchase(JSONObject params) throws Exception;
	
	public abstract JSONObject backProductGetPayInfos(JSONObject params) throws Exception;

	public abstract JSONObject backProductLoad(JSONObject params) throws Exception;

	public abstract JSONObject backDownloadRemoteProfile(JSONObject params) throws Exception;

	public abstract JSONObject backPersonnalizeCard(JSONObject params) throws Exception;

	public abstract JSONObject backGetListOfAvailableProfiles(JSONObject params) throws Exception;

	public abstract JSONObject backFinishProfileCreation(JSONObject params) throws Exception;

	public abstract JSONObject backProfileGet(JSONObject params) throws Exception;

	public abstract JSONObject backClientGetState(JSONObject params) throws Exception;

	public abstract JSONObject backSendDocuments(JSONObject params) throws Exception;
}
