/*
 * Runs one card or back-end operation off the UI thread with an AsyncTask and reports the result
 * or the exception to onTransactionOver. In the background it resets the warnings, calls
 * backPrepareCall, then onExecute, and terminateCall on either outcome. Back on the main thread,
 * collected warnings are added to a successful result under "warnings", or set on a failing
 * CCMException. The warnings array is static, so every Transaction instance adds to and resets the
 * same list.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.os.AsyncTask;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.CCMException;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Transaction {
	
	public static final int V = 6;
	
	/**
	 * Replaced rather than cleared by resetWarnings, so code holding the old reference keeps the
	 * old entries.
	 */
	private static JSONArray warnings = new JSONArray();
	
	public static enum TransactionType{
		kOpRead,
		kOpReadOnline,
		kOpGetFareOffer, kOpGetAdaptedFareOffer, 
		kOpProductDetails,
		kOpAddProductToCart,
		kOpRemoveProductFromCart,
		kOpEditProductInCart,
		kOpCancelCart,
		kOpLoad,
		kOpPay,
		kOpGetPayInfos,
		kOpPersonalization,
		kOpProfilation,
		kOpProfileCreation,
		kOpSendDocuments,
		kOpClientGetState,
		kOpFinishProfileCreation, kOpGetProfileList,
		kOpControlCard,
		kOpValidateCard;
	}
	
	public abstract SynchronousTransactionProcessor getSynchronousProcessor();
	
	
	
	public JSONArray getWarnings(){
		return warnings;
	}
	
	protected void resetWarnings(){
		warnings = new JSONArray();
	}
	
	/**
	 * Null warnings are ignored, and failures are logged rather than thrown.
	 */
	public void addWarning(String warning){
		try{
			if(warning != null && warnings != null)
				warnings.put(warning);
		}
		catch(Exception e){
			D.x("addWarning", getClass(), e);
		}
	}


	public abstract void onProgress(TransactionType currentTransaction, double progress, int cardTimeStamp);

	public abstract JSONObject onExecute(JSONObject params) throws Exception;
	
	public abstract void onTransactionOver(JSONObject result, Exception error);
	
	public synchronized boolean isBusy(){
		return getSynchronousProcessor().isBusy();
	}
	
	
	/**
	 * Carries the background outcome to onPostExecute; the Exception and JSONObject constructors
	 * set exactly one of the two fields.
	 */
	private class TransactionResult{

		public final Exception error;
		public final JSONObject result;
		TransactionResult(){
			error = null;
			result = null;
		}
		TransactionResult(Exception error){
			this.error = error;
			this.result = null;
		}
		TransactionResult(String message){
			this.error = new Exception(message);
			this.result = null;
		}
		TransactionResult(JSONObject result){
			this.error = null;
			this.result = result;
		}
	}
	
	/**
	 * Dereferences the processor before the task starts, so it needs a non-null processor.
	 * AsyncTask expects execute to be called on the main thread.
	 */
	public void doTransaction(final TransactionType ccmTransactionType, final JSONObject params){
		SynchronousTransactionProcessor ccmProc = getSynchronousProcessor();
		ccmProc.setCurrentTransaction(this);
		D.c("DOTRANSACTION", 6, "Setup the background task");
		class BackgroundTask extends AsyncTask<JSONObject, Integer, TransactionResult>{
			/**
			 * Keeps this task's own array, so onPostExecute still reports these warnings if
			 * another transaction later resets the static field.
			 */
			private JSONArray taskWarnings;

		    @Override
		    protected TransactionResult doInBackground(JSONObject ...parms) {
		        D.c("DOTRANSACTION", 6, "do the background task");
		        resetWarnings();
		        taskWarnings = warnings;
		        JSONObject result;
		            try{
		            	
		            	if(getSynchronousProcessor() == null)
		        			throw new Exception("Synchronous Transaction Processor is null");
		            	
		            	
		            	
		            	D.c("DOTRANSACTION", 6, "call the preparationary method of processor");
		            	// Preparation must come before onExecute; an exception from either lands
		            	// in the catch below.
		            	getSynchronousProcessor().backPrepareCall(params, ccmTransactionType);
		            	D.c("DOTRANSACTION", 6, "and now delegate to overriden code the main course of this transaction");
		            	result = onExecute(params);
		            	
		            }catch (Exception e){
		            	D.x("doInBackground", getClass(), e, "doTransaction");
		            	
		            	if(getSynchronousProcessor() != null)
		            		getSynchronousProcessor().terminateCall();
		            	// Only a CCMException can carry warnings, and only when at least one was
		            	// added.
		            	if (e instanceof CCMException && warnings != null && warnings.length() != 0){
		            		D.c("WARNINGS", 6, "there were some warnings before this failure. inform the host app of it");
		            		((CCMException)e).setWarnings(warnings);
		            	}
		                return new TransactionResult(e);
		            }
		            // terminateCall runs only after onExecute returned, so it is not called twice.
		            if(getSynchronousProcessor() != null)
		            	getSynchronousProcessor().terminateCall();
		            return new TransactionResult(result);
		    }
			@Override
		    protected void onPostExecute(TransactionResult transactionResult) {
		    	D.c("DOTRANSACTION", 6, "Task is over, inform the caller");
		        if(transactionResult.error == null)
		        	try{
		        		D.c("DOTRANSACTION", 6, "Task was successful, we will call onSuccess");
		            	D.c("DOTRANSACTION", 6, "but first add warning stack if needed "+taskWarnings);
		            	JSONObject result = transactionResult.result;
		            	// Warnings are added only if there are some and the result is non-null;
		            	// put replaces any existing "warnings" key.
		            	if(taskWarnings != null && taskWarnings.length() != 0 && result != null)
		            		result.put("warnings", taskWarnings);
		        		// Exceptions thrown by onTransactionOver are logged, not rethrown.
		        		onTransactionOver(result, null);
		        	}catch(Exception e){D.x("onPostExecute", getClass(), e);}
		        else
		        	try{
		        		D.c("DOTRANSACTION", 6, "Task was not successful, call onFailure. Xep: "+transactionResult.error+" ");
		                onTransactionOver(null, transactionResult.error);
		            }catch(Exception e){D.x("onPostExecute", getClass(), e, "taskNotSuccessful");}
		    }
		}
		
		
		D.c("DOTRANSACTION", 6, "Start the background task, calling onFailure if we cannot");
		try{
			// If starting the task throws, the failure is reported at once on the calling thread.
			new BackgroundTask().execute(params);
		}catch (Exception e) {
			onTransactionOver(null, e);
		}
		
	}
		
}
