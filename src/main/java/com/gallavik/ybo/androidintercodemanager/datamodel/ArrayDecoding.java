package com.gallavik.ybo.androidintercodemanager.datamodel;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.ybo.androidintercodemanager.FormatCallback;
import com.gallavik.ybo.androidintercodemanager.IntercodeManager;

import java.util.Arrays;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArrayDecoding {

    public static final int V=14;

	public static Context globalContext =null;


	public static void initialize(Context applicationContext) {
		globalContext = applicationContext;
	}

	/**
	 * Walks the model list recursively, one model entry per call, reading fields from bitBuffer at
	 * currentIndex. The bitmap stack decides whether each entry is present, and ignoreNumber
	 * counts the model entries still to skip under an absent bitmap. Recursion depth grows with
	 * the model length.
	 */
	public static JSONObject parseRecord(boolean bitBuffer[], JSONArray bdm, int currentModelIndex, int currentIndex, JSONObject res, Stack<BitmapStackEntry> bitmaps, int ignoreNumber, Context context) throws Exception {
	    // Condition d'arret.
		if (currentModelIndex == bdm.length()) {
			return res;
		}

		JSONObject currentModel = bdm.getJSONObject(currentModelIndex);

		// Skipping consumes no bits. A skipped bitmap adds its own children to the count, so a
		// whole absent subtree is skipped.
		if (ignoreNumber > 0) // si on est en train d'ignorer des champs
        {
			if (currentModel.optBoolean("bitmap")) // si c'est une bitmap
            {
                if (currentModel.has("specialFieldMaxValue"))
                {
					// This copy is never used; only the counts below matter.
					boolean[] bitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));
					return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber + currentModel.optInt("specialFieldMaxValue") - 1, context);
				}
                else {
					return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber + currentModel.optInt("size") - 1, context);
				}

			}
            else {
				return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, ignoreNumber - 1, context);
			}

		}

		boolean locCurrentFlagArray = true;
        // The top entry's bit at mIndex says whether this entry is present. Out-of-range indices
        // (-1, -2) are treated as present.
        if (bitmaps != null && bitmaps.size() != 0) {
			if (bitmaps.peek().checkPresence()==1){
				locCurrentFlagArray = true;
			} else if (bitmaps.peek().checkPresence()==0){
				locCurrentFlagArray = false;
			} else if (bitmaps.peek().checkPresence()==-2){
				// todo : flag to explain what happened
				locCurrentFlagArray = true;
			} else if (bitmaps.peek().checkPresence()==-1){
				// todo : flag to explain what happened
				locCurrentFlagArray = true;
			}
		}

		if (locCurrentFlagArray) {
			/*
			 * "current model" may be a bitmap or a regular field.
			 */
			if (currentModel.optBoolean("bitmap")) {


				// on recupere la bitmap en entree
				boolean[] inputBitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));
				// on la transforme en string
				String bitmapString = Tools.bitmapToString(inputBitmap);
                boolean[] bitmap;

                if (currentModel.has("specialFieldMaxValue")) {
                    // specialFieldMaxValue is the maximum number of fields that may follow;
                    // size is just the number of signaling bits
					bitmap = new boolean[currentModel.optInt("specialFieldMaxValue")];

                    // The signaling bits hold a count of present fields rather than a per-field
                    // mask. For example, with size 3 reading 011 (3) and specialFieldMaxValue 8,
                    // the last three slots (indices 5 to 7) are marked present.
                    int presenceIndexStop = Integer.parseInt(bitmapString,2); // parce que la valeur de la bitmap c'est l'indice d'arret (on les compte a partir de la fin, certains confondent avec l'indice d'ou commencer...)
                    for (int i = currentModel.optInt("specialFieldMaxValue") - 1; i >= 0; i--) {
                        if (i >= (currentModel.optInt("specialFieldMaxValue") - presenceIndexStop)) {
                            bitmap[i] = true;
                        } else {
                            bitmap[i] = false;
                        }
					}
                    Tools.bitmapToString(bitmap);

                    // A bitmap is also a child of its enclosing bitmap, so a parent at its last
                    // slot is popped before the new one is pushed.
                    if (bitmaps.size() != 0) {
                        if (lastElementOfCurrentBmp(bitmaps)) {
                            bitmaps.pop();
                        }
                }

					bitmaps.push(new BitmapStackEntry(bitmap, currentModel.optInt("specialFieldMaxValue") - 1));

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
					// Each 'X' takes the next input bit in order; other characters are fixed, and
					// anything but '1' counts as 0. If the template has more X's than the bitmap
					// has bits, indexing runs past the input.
					String template = currentModel.getString("interticBitmapTemplate").toUpperCase();
					boolean[] outputBitmap = new boolean[template.length()];
					int i = 0;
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
					if (lastElementOfCurrentBmp(bitmaps)) {
						bitmaps.pop();
					}
				}

				// The start index is the last slot, size - 1, in little mode; the BitmapStackEntry
				// constructor forces it to 0 in big mode.
				bitmaps.push(new BitmapStackEntry(inputBitmap, currentModel.optInt("size") - 1));

				/*
				 * Since we've just read a bitmap, let's try the outer loop again.
				 */
				return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex + currentModel.optInt("size"), res, bitmaps, 0, context);
			}
            // Not a bitmap : the current field must be decoded.
            else {
				try {
					// Arrays.copyOfRange pads with false if the model runs past the buffer, so
					// short data decodes as zeros instead of failing.
					boolean[] inputBitmap = Arrays.copyOfRange(bitBuffer, currentIndex, currentIndex + currentModel.optInt("size"));
					if (inputBitmap.length != 0) {
						// on le transforme en tableau de bytes
						String hex = Tools.binToHexa(Tools.bitmapToString(inputBitmap));
						// Rounds up to whole bytes, e.g. 13 bits gives 2 bytes and 4 hex digits.
						int size = (inputBitmap.length / 8 + ((inputBitmap.length % 8 == 0) ? 0 : 1));
						byte[] bytesTosend = Tools.hexToBytes3(GallavikTools.paddWith0(hex, size * 2));
						JSONObject decodedField = decode(bytesTosend, currentModel, context);
						res.put(currentModel.optString("name"), Tools.buildJSONEntry2(hex, currentModel.optString("format"), decodedField));
					}
				} catch (Exception e) {
					// A field that fails to decode is logged and left out of res, and parsing
					// continues.
					D.x("parseRecord", ArrayDecoding.class, e);

				}

				// Pop a finished bitmap first, so the step below advances the parent's slot.
				if (bitmaps.size() != 0) {
					if (lastElementOfCurrentBmp(bitmaps)) {
						bitmaps.pop();
					}
				}

				if (bitmaps.size() > 0) {
					if (IntercodeManager.getInstance().getOptions().optString("bitmapEndianness","little").equals("big")) {
						bitmaps.peek().mIndex++;
					} else {
						bitmaps.peek().mIndex--;
					}
				}
				return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex + currentModel.optInt("size"), res, bitmaps, 0, context);
			}
		}
        // FlagArray = false
        else
        {
			// An absent field still consumes its bitmap slot, but no bits from the buffer.
			if (bitmaps.size() != 0) {
				if (lastElementOfCurrentBmp(bitmaps)) {
					bitmaps.pop();
				}
				// moins un sur le mIndex du nouvel element au top de la bitmap.
				// Sauf si big endian.
				if (bitmaps.size() > 0)
				{
					if (IntercodeManager.getInstance().getOptions().optString("bitmapEndianness","little").equals("big"))
					{
						bitmaps.peek().mIndex++;
					}
					else
					{
						bitmaps.peek().mIndex--;
					}
				}
			}
			if (currentModel.optBoolean("bitmap")) {
				// An absent bitmap means all of its children must be skipped.
				int childCount = currentModel.has("specialFieldMaxValue") ? currentModel.optInt("specialFieldMaxValue") : currentModel.optInt("size");
				return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, childCount, context);
			} else {
				return parseRecord(bitBuffer, bdm, currentModelIndex + 1, currentIndex, res, bitmaps, 0, context);
			}
		}
	}

	/**
	 * Seeds the stack with a one-slot bitmap that is present, so the first model entry is always
	 * read.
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

	public static JSONObject translateBitarrayRecord(boolean[] bb, JSONArray inBDM, Context context) throws Exception {
		/*
		 * Provide a first location with a '1' = currentFlagArray
		 */
		boolean[] firstLocationBitmap = {true};
		Stack<BitmapStackEntry> inBitmapStack = new Stack<>();
		inBitmapStack.push(new BitmapStackEntry(firstLocationBitmap, 0));


		return parseRecord(bb, inBDM, 0, 0, new JSONObject(), inBitmapStack, 0, context);
	}



	private static JSONObject decode(byte[] bytesToSend, JSONObject currentModel, Context context) {

		try {
			FormatCallback fc = IntercodeManager.getInstance(context).getFormat(currentModel.getString("format"));
			return fc.decodeField(bytesToSend, currentModel.getInt("size"), currentModel.getString("name"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}


	/**
	 * True when the top bitmap's slot index has reached its final slot: 0 in little mode, or the
	 * last index in big mode.
	 */
	private static boolean lastElementOfCurrentBmp(Stack<BitmapStackEntry> bitmaps) {
		if (bitmaps.size() == 0) return false;
		// Lorsque l'index de la bitmap courante est a 0, sauf si le mode est big endian,
		// ou bien,
		// lorsqu'on est en mode big endian, et qu'on a incremente l'index jusqu'au bout.
		if (IntercodeManager.getInstance().getOptions().optString("bitmapEndianness","little").equals("big")) {
			return bitmaps.peek().mIndex == bitmaps.peek().mBitmap.length - 1;
		} else {
			return bitmaps.peek().mIndex == 0;
		}
	}
}
