/*
 * Records method names in call order, with their timestamps in a parallel list, on one lazily
 * created shared instance. A name equal to any decrypted blocked entry is not recorded. Queries
 * count back from the newest call: position 1 is the last added, and out-of-range positions give
 * "none" or 0.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import java.util.ArrayList;

public class StackOfSvdCalls {


    private static StackOfSvdCalls instance ;

    // encrypted names of calls that are never stacked
    private String[] blockedCalls = new String[] {
            "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOC+RiMGNXth/H5kVFds7CebNgwY+eoI/C",
            "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOva7csZ6s0gz5pTz/bFKiZQ==",
            "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjoPgshcbLH59zDO6HUDcUo1V5AoKb0nJ8="
    };

    /**
     * calls and callTimes must stay the same length, which is why add, unStack and reset always
     * change both together.
     */
    private ArrayList<String> calls;
    private ArrayList<Long> callTimes;

    private StackOfSvdCalls(){
        this.calls = new ArrayList<>();
        this.callTimes = new ArrayList<>();
    }

    private String decryptName(String toDecrypt){
        return UrlsAndPasswordsUtil.decrypt(toDecrypt,"<ENCRYPTION_KEY>");
    }

    int logLevel = 10;

    private boolean isNotBlocked(String methodName){
        for(int i = 0; i < this.blockedCalls.length ; i ++){
            // Each entry is decrypted on every check and compared as plaintext, so matching is
            // exact and case-sensitive.
            if(decryptName(this.blockedCalls[i]).equals(methodName))return false;
        }

        return true;
    }

    public static StackOfSvdCalls getStack(){

        if(instance == null)instance = new StackOfSvdCalls();

        return instance;
    }

    public void add (String methodName){
        if(!isNotBlocked(methodName))return;
        this.calls.add(methodName);
        this.callTimes.add(System.currentTimeMillis());
    }

    public int size(){
        return this.calls.size();
    }

    public boolean checkPresenceUnless(String svdMethod,String... breaker){

        // if no breaker : do as empty
        if(breaker == null)return peekAt(1).equals(svdMethod);

        // The scan runs from newest (i=1) to oldest, and a breaker met before the target ends it
        // with false. For example, with stack [A,B,C] where C is newest, target A and breaker B, C
        // matches neither and B is a breaker, so the result is false. An empty breaker list gives
        // a plain presence check, while a null one compares only the newest call.
        for(int i = 1 ; i <= size();i ++){

            String currentcall = peekAt(i);

            D.c("CHECKPRES",logLevel, "check if currentcall from stack is among the breakers");
            for(int j = 0; j < breaker.length; j++ ) {
                if (breaker[j].equals(currentcall)) return false;
            }

            D.c("CHECKPRES",logLevel, "check if current call from stack is the call we are looking for ");
            if(currentcall.equals(svdMethod))return true;

        }

        return false;
    }

    public Boolean nthElementIsEqual(int peekLevel,String toEncrypt){
        return peekAt(peekLevel).equals(decryptName(toEncrypt));
    }

    public String peekAt(int i){

        // With 3 calls, i=1 maps to index 2 and i=3 to index 0, while i=4 or any i<=0 gives
        // "none".
        if (calls.size()- i < 0)return "none";
        if (i <= 0) return "none";
        return calls.get(calls.size() - i);
    }

    public String peekAtEncrypted(int i){
        return UrlsAndPasswordsUtil.encrypt(peekAt(i),"<ENCRYPTION_KEY>");
    }

    public Long peekTimesAt(int i){
        if (callTimes.size() - i < 0)return 0L;
        if (i <= 0) return 0L;
        return callTimes.get(callTimes.size() - i);
    }

    public void unStack(){
        // Precondition: the stack must be non-empty, otherwise remove(-1) throws
        // IndexOutOfBoundsException.
        calls.remove(calls.size()-1);
        callTimes.remove(callTimes.size() - 1);
    }

    public void reset(){
        this.calls = new ArrayList<>();
        this.callTimes = new ArrayList<>();
    }

    @Override
    public String toString() {

        String ret = "";

        // Items are listed newest first, matching the peekAt numbering.
        for(int i = calls.size()-1; i >=0 ; i--){

                String item = "{'call': " + calls.get(i) + "; " +
                        "'time': " + String.valueOf(callTimes.get(i)) + "; } , ";

                ret += item;
        }

        return  ret;
    }



}
