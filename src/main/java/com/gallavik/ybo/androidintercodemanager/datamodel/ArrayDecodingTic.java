/*
 * Decodes a bit string into JSON by walking a JSON array of field models in order, making one
 * recursive call per entry. Presence bitmaps read from the data are pushed on a stack of
 * BitmapStackEntry objects, and the top entry's mIndex selects the bit that decides whether the
 * next entry is present. A present field is cut from the buffer, turned into bytes and passed to
 * the FormatCallback that InterticManager returns for its format. An absent bitmap makes the walk
 * skip its children without moving the bit cursor.
 */
package com.gallavik.ybo.androidintercodemanager.datamodel;

import android.content.Context;
import android.util.Log;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.ybo.androidintercodemanager.FormatCallback;
import com.gallavik.ybo.androidintercodemanager.InterticManager;

import java.util.Arrays;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayDecodingTic {

    public static final int V = 14;

    public static Context globalContext = null;


    public static void initialize(Context applicationContext) {
        globalContext = applicationContext;
    }

    /**
     * Returns a new array with the bits reversed, so 1,1,0 gives 0,1,1, and leaves the input
     * unchanged. Bitmaps are stored reversed so that counting mIndex down from length - 1 visits
     * bits in the order they were read.
     */
    public static boolean[] reverseArray(boolean[] bitmap)
    {
        boolean[] reverseBitmap = new boolean[bitmap.length];
        for (int i = bitmap.length - 1; i >= 0; i--)
        {
            reverseBitmap[bitmap.length - i - 1] = bitmap[i];
        }
        return reverseBitmap;
    }



    /**
     * Handles the entry at currentModelIndex and then recurses. currentIndex is the bit cursor,
     * res and the bitmaps stack are changed in place, and ignoreNumber counts the entries still to
     * skip. The call depth grows with the number of model entries.
     */
    public static JSONObject parseRecord(boolean bitBuffer[], JSONArray bdm, int currentModelIndex, int currentIndex, JSONObject res, Stack<BitmapStackEntry> bitmaps, int ignoreNumber, Context context) throws Exception {
        boolean[] inputBitmap;
        Log.v("DEBUUUUG", " ----------------------------------------------------------");
        Log.v("inBitBuffer",Tools.bitmapToString(bitBuffer));
        Log.v("inCurrentModelIndex",Integer.toString(currentModelIndex));
        Log.v("inCurrentIndex",Integer.toString(currentIndex));
        Log.v("inRes",res.toString());
        Log.v("ignoreNumber",Integer.toString(ignoreNumber));
        // On the final call, bdm.get throws because the index equals bdm.length(), and peek throws
        // on an empty stack; this catch keeps the logging from ending the parse.
        try {
            Log.v("inBDM",bdm.get(currentModelIndex).toString());
                Log.v("mindex",Integer.toString(bitmaps.peek().mIndex));
        } catch (Exception e){
                Log.v("inBDM","ERREUR");
        }
        // Condition d'arret.
        if (currentModelIndex == bdm.length()) {
            return res;
        }

        JSONObject currentModel = bdm.getJSONObject(currentModelIndex);

        // While skipping the children of an absent bitmap, neither the cursor nor the stack
        // changes, and alwaysPresent entries do not use up the count.
        if (ignoreNumber > 0) // si on est en train d'ignorer des champs
        {
            int decremente = 0;
            if (!currentModel.has("alwaysPresent")){
                decremente = 1;
            }
            Log.v("DEBUUUUG", " inNumberOfModelEntriesToIgnore > 0");
            Log.v("decremente",Integer.toString(decremente));
            if (currentModel.optBoolean("bitmap")) // si c'est une bitmap
            {
                Log.v("DEBUUUUG","THIS IS A BITMAP");
                // A skipped nested bitmap adds its own children to the count: ignoreNumber 2 and a
                // bitmap of size 3 leave 2 + 3 - 1 = 4 entries to skip.
                if (currentModel.has("specialFieldMaxValue"))
                {
                    inputBitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));
                    return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber + currentModel.optInt("specialFieldMaxValue") - decremente, context);
                }
                else {
                    return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber + currentModel.optInt("size") - decremente, context);
                }

            }
            else {
                return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber - decremente, context);
            }

        }

        // The top bit decides presence: 1 means present, and 0 means absent unless the entry is
        // alwaysPresent. An index outside the bitmap, or an empty stack, counts as present.
        boolean locCurrentFlagArray = true;
        if (bitmaps==null || bitmaps.size()==0){
            Log.v("DEBUUUUG","COND_1");
        } else {
            if (bitmaps.peek().checkPresence() == 1) {
                Log.v("DEBUUUUG","COND_2");
                locCurrentFlagArray = true;
            } else if (bitmaps.peek().checkPresence() == 0) {
                Log.v("DEBUUUUG","COND_3");
                locCurrentFlagArray = currentModel.has("alwaysPresent");
            } else if (bitmaps.peek().checkPresence() == -2) {
                Log.v("DEBUUUUG","COND_4");
                locCurrentFlagArray = true;
            } else {
                Log.v("DEBUUUUG","COND_5");
                locCurrentFlagArray = true;
            }
        }

        if (locCurrentFlagArray) {
            /*
             * "current model" may be a bitmap or a regular field.
             */
            if (currentModel.optBoolean("bitmap")) {


                // on recupere la bitmap en entree
                inputBitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));
                // on la transforme en string
                String bitmapString = Tools.bitmapToString(inputBitmap);
                Log.v("DEBUUUUUG",bitmapString);
                boolean[] bitmap;

                if (currentModel.has("specialFieldMaxValue")) {
                    // specialFieldMaxValue is the maximum number of fields that may follow;
                    // size is just the number of signaling bits
                    bitmap = new boolean[currentModel.optInt("specialFieldMaxValue")];

                    // The size bits are read as a binary count N of present children out of M =
                    // specialFieldMaxValue, and only the last N are present. For example, bits 10
                    // give N = 2, so with M = 4 the array is F,F,T,T, reversed to T,T,F,F, and
                    // counting down from index 3 makes children one and two absent.
                    int presenceIndexStop = Integer.parseInt(bitmapString,2); // parce que la valeur de la bitmap c'est l'indice d'arret (on les compte a partir de la fin, certains confondent avec l'indice d'ou commencer...)
                    for (int i = currentModel.optInt("specialFieldMaxValue") - 1; i >= 0; i--) {
                        if (i >= (currentModel.optInt("specialFieldMaxValue") - presenceIndexStop)) {
                            bitmap[i] = true;
                        } else {
                            bitmap[i] = false;
                        }
                    }
                    Tools.bitmapToString(bitmap);

                    if (bitmaps.size() != 0) {
                        // If the parent's last bit announced this bitmap, the parent is finished
                        // and is popped first, so later decrements reach the grandparent.
                        if ((bitmaps.peek().mIndex == 0) && !currentModel.has("alwaysPresent")) {
                            bitmaps.pop();
                        }
                    }

                    bitmaps.push(new BitmapStackEntry(reverseArray(bitmap), currentModel.optInt("specialFieldMaxValue") - 1));

                    // The cursor moves only past the size signalling bits, and the new bitmap now
                    // decides presence.
                    return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex + currentModel.optInt("size"), res, bitmaps, 0, context);
                }

			    /* We interpret the bitmap according to the template provided (interticBitmapTemplate)
					Bitmap occurrences are replaced by the corresponding bit from the contactless data.
			   	Other bits are 'hardcoded' according to the template.
			  		Example :

			   	Template :
			   	XXXX1101

			   	Contactless data :
			   	11001010

			   	After interpretation :
			   	11001101
				*/
                if (currentModel.has("interticBitmapTemplate")) {
                    String template = currentModel.getString("interticBitmapTemplate").toUpperCase();
                    boolean[] outputBitmap = new boolean[template.length()];
                    int i = 0;
                    // Each X takes the next input bit in order, 1 gives true, and any other
                    // character gives false; the cursor still advances by size.
                    for (int j = 0; j < template.length(); j++) {
                        char c = template.charAt(j);
                        // TODO : fournir des valeurs par defaut lorsque la bitmap du contactless est plus courte que prevu.
                        if (c == 'X')
                        {
                            c = inputBitmap[i] ? '1' : '0';
                            i++;
                        }
                        outputBitmap[j] = c == '1';
                    }
                    inputBitmap = outputBitmap;
                }
                /*
                 * Push the bitmap to the bitmap stack
                 */
                if (bitmaps.size() != 0) {
                    if ((bitmaps.peek().mIndex == 0) && !currentModel.has("alwaysPresent")) {
                        bitmaps.pop();
                    }
                }

                // The parent's bit for this bitmap is not used up here. The decrement that follows
                // popping this child is what uses it.
                bitmaps.push(new BitmapStackEntry(reverseArray(inputBitmap), currentModel.optInt("size") - 1));

                /*
                 * Since we've just read a bitmap, let's try the outer loop again.
                 */
                return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex + currentModel.optInt("size"), res, bitmaps, 0, context);
            }
            // Not a bitmap : the current field must be decoded.
            else {
                try {
                    Log.v("DEBUUUUUUUUUUG0",Integer.toString(currentIndex));
                    // copyOfRange pads with false past the end of the buffer. A size of 0 gives an
                    // empty array, so nothing is stored, but the pop and decrement below still
                    // run.
                    inputBitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));

                    if (inputBitmap.length != 0) {
                        Log.v("DEBUUUUUUUUUUG0",Tools.bitmapToString(inputBitmap));
                        // on le transforme en tableau de bytes
                        String hex = Tools.binToHexa(Tools.bitmapToString(inputBitmap));
                        Log.v("DEBUUUUUUUUUUG",hex);
                        // Rounds up to whole bytes: 12 bits give 2 bytes, so paddWith0 gets a
                        // target of 4 hex digits.
                        int size = (inputBitmap.length / 8 + ((inputBitmap.length % 8 == 0) ? 0 : 1));
                        Log.v("DEBUUUUUUUUUUG1",hex);
                        String pawedHex = GallavikTools.paddWith0(hex, size * 2);
                        Log.v("DEBUUUUUUUUUUG2",hex);
                        byte[] bytesTosend = Tools.hexToBytes3(pawedHex);
                        JSONObject decodedField = decode(bytesTosend, currentModel, context);
                        Log.v("DEBUUUUUUUUUUG3",hex);
                        Log.v("DEBUUUUUUUUUUG4",hex);

                        res.put(currentModel.optString("name"), Tools.buildJSONEntry2(hex, currentModel.optString("format"), decodedField));
                    }
                } catch (Exception e) {
                    Log.v("DEBUUUUUUUUUUG","parseRecord");
                    D.x("parseRecord", ArrayDecoding.class, e);
                }

                if (bitmaps.size() != 0) {
                    // mIndex 0 means this field used the last bit of the top bitmap, so the bitmap
                    // is popped and the decrement below falls on the enclosing one.
                    if ((bitmaps.peek().mIndex == 0) && !currentModel.has("alwaysPresent")) {
                        bitmaps.pop();
                    }
                }

                if (bitmaps.size() > 0) {
                    // alwaysPresent fields have no bit of their own, so they never move mIndex.
                    if (!currentModel.has("alwaysPresent")) {
                        bitmaps.peek().mIndex--;
                        Log.v("DEBUUUUUUUUUUG","dec");
                    }
                }
                return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex + currentModel.optInt("size"), res, bitmaps, 0, context);
            }
        }
        // FlagArray = false
        else
        {
            // An absent entry still uses up its bit, so the same pop and decrement run, but the
            // cursor stays put because the entry has no data.
            if (bitmaps.size() != 0) {
                if ((bitmaps.peek().mIndex == 0) && !currentModel.has("alwaysPresent")) {
                    bitmaps.pop();
                }
            }
            // moins un sur le mIndex du nouvel element au top de la bitmap.
            if (bitmaps.size() > 0) {
            if (!currentModel.has("alwaysPresent")) {
                    bitmaps.peek().mIndex--;
                    Log.v("DEBUUUUUUUUUUG","dec");
            }
                }
            // An absent bitmap sets ignoreNumber to its child count, which is specialFieldMaxValue
            // if set and size otherwise.
            if (currentModel.optBoolean("bitmap")) {
                return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, currentModel.has("specialFieldMaxValue") ? currentModel.optInt("specialFieldMaxValue") : currentModel.optInt("size"), context);
            } else {
                return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, 0, context);
            }
        }
    }

    /**
     * Seeds the stack with a single true bit at index 0 so the first entry is read as present.
     * Once that entry has used the bit the seed is popped, and every later entry counts as present
     * until a bitmap is pushed.
     */
    public static JSONObject translateRecord(byte[] inBitmap, JSONArray inBDM, Context context) throws Exception {
        /*
         * Provide a first location with a '1' = currentFlagArray
         */
        boolean[] firstLocationBitmap = {true};
        Stack<BitmapStackEntry> inBitmapStack = new Stack<>();
        inBitmapStack.push(new BitmapStackEntry(firstLocationBitmap, 0));
        // on transforme les bytes en booleens
        boolean[] bb = Tools.bytesToBitmap(inBitmap);

        return parseRecord(bb, inBDM, 0, 0, new JSONObject(), inBitmapStack, 0, context);
    }

    /**
     * Starts the same way as translateRecord, for input that is already bits.
     */
    public static JSONObject translateBitarrayRecord(boolean[] bb, JSONArray inBDM, Context context) throws Exception {
        /*
         * Provide a first location with a '1' = currentFlagArray
         */
        boolean[] firstLocationBitmap = {true};
        Stack<BitmapStackEntry> inBitmapStack = new Stack<>();
        inBitmapStack.push(new BitmapStackEntry(firstLocationBitmap, 0));


        return parseRecord(bb, inBDM, 0, 0, new JSONObject(), inBitmapStack, 0, context);
    }



    /**
     * Calls the format's FormatCallback with the bytes, the size in bits and the name, and wraps
     * any failure in a RuntimeException.
     */
    private static JSONObject decode(byte[] bytesToSend, JSONObject currentModel, Context context) {

        try {
            Log.v("decodeField",currentModel.getString("name"));
            Log.v("inData",Tools.bytesToHex(bytesToSend).toString());
            Log.v("format", currentModel.getString("format"));
            Log.v("format", "1");
            InterticManager.getInstance(context);
            Log.v("format", "2");
            InterticManager.getInstance(context).getFormat(currentModel.getString("format"));
            Log.v("format", "3");
            FormatCallback fc = InterticManager.getInstance(context).getFormat(currentModel.getString("format"));
            return fc.decodeField(bytesToSend, currentModel.getInt("size"), currentModel.getString("name"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}
