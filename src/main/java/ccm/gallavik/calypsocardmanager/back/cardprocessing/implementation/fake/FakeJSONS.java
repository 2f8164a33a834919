/*
 * Supplies canned JSON responses for a fake card-processing implementation: fare offers, cart add
 * and remove results, a purchase session, product details, a load receipt and a card dump. Each
 * static method builds a new org.json JSONObject on every call, either by parsing a string literal
 * or by chained put calls, so a caller may change the result without affecting later calls. The
 * methods share no state and can be called in any order. On any exception, the method passes it to
 * D.x along with a label string and this class, then returns an empty object or whatever was built
 * so far. No method returns null.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.fake;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static factory methods and no fields, so no instance is needed to use it.
 */
public class FakeJSONS {

	/**
	 * Fake response of a product removed from the cart.
	 * 
	 * @return an empty contract list.
	 */
	public static JSONObject fakeProductRemoveFromCart() {

		// The literal is valid JSON, so in practice the catch branch is not reached; it is kept
		// because the org.json constructor is declared to throw on bad syntax.
		try {
			// Returns a "contracts" key holding an empty array, which has the same shape as the
			// add-to-cart response but with no items. A caller iterating contracts sees zero
			// entries.
			return new JSONObject("{\"contracts\":[]}");
		} catch (Exception e) {

			// The method name is passed as a label so the failing factory can be identified.
			D.x("fakeProductRemoveFromCart", FakeJSONS.class, e);
			// This fallback has no "contracts" key at all, unlike the normal result. A caller that
			// reads contracts without checking for it would fail on this path.
			return new JSONObject();
		}

	}

	/**
	 * Fake response of a product added to the cart.
	 * 
	 * @return the contract list, or an empty object on parse failure.
	 */
	public static JSONObject fakeAddProd() {

		// Any JSONException from parsing the concatenated literal falls through to the catch
		// below.
		try {
			// The eleven contracts are ordered by Montant, from 0.8 to 16.5, not by Id: the Ids
			// run 1, 0, 5, 4, and so on. Every field value is a JSON string, including Montant,
			// Quantite and Configurable ("false"). Callers must therefore parse numbers and
			// booleans themselves; a plain getBoolean on "false" works in org.json, but numeric
			// getters rely on string coercion. Entries with CodeProduit "0" use Devise "€" and
			// Type "Aucun". The two entries with a real product code (51416 and 24578) use "EUR"
			// and carry a description and an image.
			return new JSONObject(
					"{\"contracts\":[{\"Id\":\"1\",\"Libelle\":\"Trajet ZAP\",\"LibelleSvd\":\"Trajet ZAP\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"0.8\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"0\",\"Libelle\":\"Trajet unitaire                                AAA\",\"LibelleSvd\":\"Trajet unitaire                                AAA\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"1.8\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"5\",\"Libelle\":\"Pass soirée\",\"LibelleSvd\":\"Pass soirée\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"3.2\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"4\",\"Libelle\":\"Pass 1 Jour\",\"LibelleSvd\":\"Pass 1 Jour\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"6\",\"Libelle\":\"Pass 2 jours\",\"LibelleSvd\":\"Pass 2 jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"7.7\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"7\",\"Libelle\":\"Pass 3 jours\",\"LibelleSvd\":\"Pass 3 jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"9.5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"8\",\"Libelle\":\"Pass 4 Jours (M-Ticket)\",\"LibelleSvd\":\"Pass 4 Jours\",\"CodeProduit\":\"51416\",\"Description\":\"Libre circulation sur l'ensemble du réseau bus, métro, tram et autocar valable pour une durée de 4 jours à compter de la 1ère validation.\",\"Image\":\"http://222.0.0.0/image5.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"13.5\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"3\",\"Libelle\":\"Trajet unitaire x10 (M-Ticket)\",\"LibelleSvd\":\"Trajet unitaire x10\",\"CodeProduit\":\"24578\",\"Description\":\"Permet de réduire le coût de votre trajet unitaire à 1,40€. 10 allers simples sans interruption avec possibilité de correspondance sur le réseau bus, métro, tramway  et autocar. Retour avec un même titre interdit.\",\"Image\":\"http://222.0.0.0/image4.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"14\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"9\",\"Libelle\":\"Pass 5 Jours\",\"LibelleSvd\":\"Pass 5 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"15\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"10\",\"Libelle\":\"Pass 6 Jours\",\"LibelleSvd\":\"Pass 6 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"15.9\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"11\",\"Libelle\":\"Pass 7 Jours\",\"LibelleSvd\":\"Pass 7 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"16.5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ "]}");
		} catch (Exception e) {

			// The label handed over here is the string shown, and it also appears in the
			// fare-offer method below. A search by label therefore matches both factories.
			D.x("fakeFareOfferAdapted", FakeJSONS.class, e);
			// On parse failure the result is an empty object with no "contracts" array.
			return new JSONObject();
		}

	}

	/**
	 * Fake fare offer adapted to the card.
	 * 
	 * @return the fare offer, or an empty object on parse failure.
	 */
	public static JSONObject fakeFareOfferAdapted() {

		// The same error path as the other parsing factories: any exception leads to an empty
		// object.
		try {
			// The contracts array is identical to the add-to-cart response, same eleven entries in
			// the same order. The only addition is the leading boolean inAdaptedToCard set to
			// true, which is how this response differs from the whole-offer one below.
			return new JSONObject(
					"{\"inAdaptedToCard\":true,\"contracts\":[{\"Id\":\"1\",\"Libelle\":\"Trajet ZAP\",\"LibelleSvd\":\"Trajet ZAP\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"0.8\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"0\",\"Libelle\":\"Trajet unitaire                                AAA\",\"LibelleSvd\":\"Trajet unitaire                                AAA\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"1.8\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"5\",\"Libelle\":\"Pass soirée\",\"LibelleSvd\":\"Pass soirée\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"3.2\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"4\",\"Libelle\":\"Pass 1 Jour\",\"LibelleSvd\":\"Pass 1 Jour\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"6\",\"Libelle\":\"Pass 2 jours\",\"LibelleSvd\":\"Pass 2 jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"7.7\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"7\",\"Libelle\":\"Pass 3 jours\",\"LibelleSvd\":\"Pass 3 jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"9.5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"8\",\"Libelle\":\"Pass 4 Jours (M-Ticket)\",\"LibelleSvd\":\"Pass 4 Jours\",\"CodeProduit\":\"51416\",\"Description\":\"Libre circulation sur l'ensemble du réseau bus, métro, tram et autocar valable pour une durée de 4 jours à compter de la 1ère validation.\",\"Image\":\"http://222.0.0.0/image5.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"13.5\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"3\",\"Libelle\":\"Trajet unitaire x10 (M-Ticket)\",\"LibelleSvd\":\"Trajet unitaire x10\",\"CodeProduit\":\"24578\",\"Description\":\"Permet de réduire le coût de votre trajet unitaire à 1,40€. 10 allers simples sans interruption avec possibilité de correspondance sur le réseau bus, métro, tramway  et autocar. Retour avec un même titre interdit.\",\"Image\":\"http://222.0.0.0/image4.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"14\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"9\",\"Libelle\":\"Pass 5 Jours\",\"LibelleSvd\":\"Pass 5 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"15\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"10\",\"Libelle\":\"Pass 6 Jours\",\"LibelleSvd\":\"Pass 6 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"15.9\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ ",{\"Id\":\"11\",\"Libelle\":\"Pass 7 Jours\",\"LibelleSvd\":\"Pass 7 Jours\",\"CodeProduit\":\"0\",\"Description\":\"\",\"Image\":\"\",\"Type\":\"Aucun\",\"Categorie\":\"Aucune\",\"Profils\":[],\"Montant\":\"16.5\",\"Devise\":\"€\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
							+ "]}");
		} catch (Exception e) {

			// The label string matches the method name here.
			D.x("fakeFareOfferAdapted", FakeJSONS.class, e);
			// The fallback omits both inAdaptedToCard and contracts, so callers should use
			// opt-style reads or handle a missing key.
			return new JSONObject();
		}

	}

	/**
	 * Fake purchase response.
	 * 
	 * @return a loading session id and a payment URL.
	 */
	public static JSONObject fakePurchaseURL() {

		// Parsing a fixed literal; the catch path returns an empty object without either key.
		try {
			// Holds exactly two string keys, loadingSessionId and paymentURL. No cart or contract
			// data accompanies them.
			return new JSONObject("{\"loadingSessionId\":\"REC123456\", \"paymentURL\": \"https://www.perdu.com/\"}");
		} catch (Exception e) {

			// The label identifies this factory when the exception is handed over.
			D.x("fakePurchaseURL", FakeJSONS.class, e);
			return new JSONObject();
		}

	}

	/**
	 * Fake whole fare offer, not adapted to the card.
	 * 
	 * @return the fare offer, or an empty object on parse failure.
	 */
	public static JSONObject fakeFareOfferWhole() {

		// The catch below returns an empty object, so inAdaptedToCard is then absent rather than
		// false.
		try {
			// inAdaptedToCard is false here, which separates this response from the adapted offer.
			// Every one of the six contracts has Id "0", so entries can only be told apart by
			// CodeProduit (25738, 25788, 24577, 24578, 51416, 51541). Amounts use a different
			// scale from the other lists. For example, product 24578 is "14" in the adapted list
			// but "1400" here, and 51416 is "13.5" there but "1350" here: a factor of 100. Only
			// the first entry has a non-empty Profils array, holding one object with a Libelle.
			return new JSONObject("{\"inAdaptedToCard\":false,\"contracts\":[{\"Id\":\"0\",\"Libelle\":\"4 A 25 ANS Mensuel (M-Ticket)\",\"LibelleSvd\":\"4 A 25 ANS Mensuel\",\"CodeProduit\":\"25738\",\"Description\":\"Grâce à cet abonnement, voyagez en illimité sur tout le réseau Reseaulia et entre les 42 gares du territoire de la métropole lilloise. Ce tarif est réservé aux personnes bénéficiant du profil 4 - 25 ans.\",\"Image\":\"http://222.0.0.0/image1.jpg\",\"Type\":\"PersonnaliseAProfil\",\"Categorie\":\"Abonnement\",\"Profils\":[{\"Libelle\":\"191\"}\n],\"Montant\":\"2800\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ ",{\"Id\":\"0\",\"Libelle\":\"Tout Public Mensuel (M-Ticket)\",\"LibelleSvd\":\"Tout Public Mensuel\",\"CodeProduit\":\"25788\",\"Description\":\"Grâce à cet abonnement, voyagez en illimité sur tout le réseau Reseaulia et entre les 42 gares du territoire de la métropole lilloise.\",\"Image\":\"http://222.0.0.0/image2.jpg\",\"Type\":\"Personnalise\",\"Categorie\":\"Abonnement\",\"Profils\":[],\"Montant\":\"5600\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ ",{\"Id\":\"0\",\"Libelle\":\"Trajet unitaire (M-Ticket)\",\"LibelleSvd\":\"Trajet unitaire\",\"CodeProduit\":\"24577\",\"Description\":\"Aller simple sans interruption avec possibilité de correspondance sur le réseau bus, métro, tramway  et autocar. Le retour avec un même titre est interdit.\",\"Image\":\"http://222.0.0.0/image3.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Abonnement\",\"Profils\":[],\"Montant\":\"160\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ ",{\"Id\":\"0\",\"Libelle\":\"Trajet unitaire x10 (M-Ticket)\",\"LibelleSvd\":\"Trajet unitaire x10\",\"CodeProduit\":\"24578\",\"Description\":\"Permet de réduire le coût de votre trajet unitaire à 1,40€. 10 allers simples sans interruption avec possibilité de correspondance sur le réseau bus, métro, tramway  et autocar. Retour avec un même titre interdit.\",\"Image\":\"http://222.0.0.0/image4.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"1400\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ ",{\"Id\":\"0\",\"Libelle\":\"Pass 4 Jours (M-Ticket)\",\"LibelleSvd\":\"Pass 4 Jours\",\"CodeProduit\":\"51416\",\"Description\":\"Libre circulation sur l'ensemble du réseau bus, métro, tram et autocar valable pour une durée de 4 jours à compter de la 1ère validation.\",\"Image\":\"http://222.0.0.0/image5.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"1350\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ ",{\"Id\":\"0\",\"Libelle\":\"Trajet MWR avec corresp (M-Ticket)\",\"LibelleSvd\":\"Trajet MWR avec corresp\",\"CodeProduit\":\"51541\",\"Description\":\"Le trajet unitaire transfrontalier avec correspondance est valable sur la ligne MWR (Mouscron, Wattrelos, Roubaix) exploitée conjointement par Reseaulia et TEC Hainaut. Les enfants de moins de 6 ans, accompagnés d'un adulte possédant un titre de transport valide, voyagent gratuitement.\",\"Image\":\"http://222.0.0.0/image6.jpg\",\"Type\":\"Anonyme\",\"Categorie\":\"Occasionnel\",\"Profils\":[],\"Montant\":\"240\",\"Devise\":\"EUR\",\"Quantite\":\"0\",\"DateDebutValidite\":\"\",\"DateFinValidite\":\"\",\"Configurable\":\"false\"}\n"
					+ "]}");
		} catch (Exception e) {

			// On failure the caller receives an empty object.
			D.x("fakeFareOfferWhole", FakeJSONS.class, e);
			return new JSONObject();
		}

	}

	/**
	 * Fake product details with the configuration of its validity start date.
	 * 
	 * @return the product details.
	 */
	public static JSONObject fakeDetails() {

		// Created before the try so the method can return it on every path; if a put throws, the
		// keys already added are kept.
		JSONObject ret = new JSONObject();

		// Both the nested object and the outer puts are inside the try, so any failure stops
		// building at that point.
		try {

			// Four date strings in day/month/year form configure the validity start date. The
			// default, 22/11/2018, lies between the minimum 22/10/2018 and the maximum 13/05/2019.
			// Each key is written exactly as shown, so a reader must use the same spelling,
			// including the characters at the end of each key.
			JSONObject dtc = new JSONObject()
					.put("DateDebutValiditeParDefaut ", "22/11/2018")
					.put("DateDebutValiditeMin ", "22/10/2018")
					.put("DateDebutValiditeMax ", "13/05/2019")
					.put("DateDebutValiditeErreur ", "12/05/2019");

			// Unlike the offer lists, svdProductId, Montant and TypeConfiguration are stored as
			// JSON numbers, not strings. getInt therefore reads them directly, while getString on
			// them would rely on conversion. ConfigurationDates holds the nested object built
			// above.
			ret.put("svdProductId", 2215)
					.put("Libelle", "Pass 1 Jour")
					.put("Description", "Pass 1 jour pour voyager 1 jour tranquillement.")
					.put("Montant", 2)
					.put("Devise", "EUR")
					.put("TypeConfiguration", 1)
					.put("ConfigurationDates", dtc);
		} catch (Exception e) {

			// No fallback object is created here; the partly filled ret from above is returned
			// instead.
			D.x("fakeDetails", FakeJSONS.class, e);
		}

		// Never null. It is either complete, or it holds whatever puts succeeded before the
		// exception.
		return ret;
	}

	/**
	 * Fake response of a successful load.
	 * 
	 * @return the success flag and the receipt.
	 */
	public static JSONObject fakeLoad() {

		// The outer result stays empty unless the final puts run, because the receipt is assembled
		// in separate objects first.
		JSONObject ret = new JSONObject();

		try {

			// The receipt object is filled only after the purchased-title entry and its array
			// exist.
			JSONObject jTill = new JSONObject();
			// A single title entry whose validity spans one day, from 22/11/2018 to 23/11/2018.
			// All of its values are strings, including Montant "2" and Quantite "1".
			JSONObject jTit = new JSONObject()
					.put("Libelle", "Pass 1 jour")

					.put("Montant", "2")

					.put("Devise", "EUR")
					.put("Quantite", "1")
					.put("DateDebutValidite", "22/11/2018")
					.put("DateFinValidite", "23/11/2018");
			// TitresDistribues is an array even though it holds one title. Callers iterate it
			// rather than reading a single object.
			JSONArray jAr = new JSONArray().put(jTit);

			// The receipt total is the string "2.00", while the title amount is "2", so the two
			// match in value but not in text. Statut and NumeroSerieCarte are strings as well.
			jTill.put("DateVente", "22/10/2018")
					.put("Statut", "1")
					.put("NumeroSerieCarte", "12345678")
					.put("Message", "saul goodman")
					.put("Montant", "2.00")
					.put("TitresDistribues", jAr);

			// success is a real boolean, and receipt is added last. If an exception occurs
			// earlier, ret has neither key and the caller sees no success flag at all.
			ret.put("success", true)
					.put("receipt", jTill);

		} catch (Exception e) {

			// ret is still returned after this call and may be empty.
			D.x("fakeLoad", FakeJSONS.class, e);
		}

		// Returns the assembled object, or an empty or partial one if a put failed.
		return ret;

	}

	/**
	 * Fake dump of the card files with their raw and decoded records.
	 * 
	 * @return the dump, or an empty object on parse failure.
	 */
	public static JSONObject fakeDump() {

		// Initialised before the try so that, if parsing fails, the method still returns an empty
		// object instead of null.
		JSONObject ret = new JSONObject();

		try {

			// Lists five files in the order sfi 7, 30, 9, 8, 10, not sorted by sfi. Each record
			// pairs a raw hex string with a decodedRecord keyed by field name. Each field carries
			// HexVal, Format and a Decoded object holding pb and Value, and the type of Value
			// follows Format: Decimal gives a number (hex 6001 gives 24577, c969 gives 51561),
			// Hexadecimal gives a string, and Tariff, ValidityZones, DataSale and DataSold give
			// nested objects. ContractSerialNumber 921ded86 decodes to 2451434886, which is above
			// the int maximum of 2147483647, so it must be read as a long. The two contract
			// records have different key sets, and ContractPointerForInfo and ContractPosForInfo
			// are bare numbers without the Decoded wrapper. ContractDataPay shows pb carrying a
			// message with an empty Value. The six Events records and four Counters records
			// repeat; each zero HexVal decodes to the date and hour shown.
			ret = new JSONObject(
					"{\"isAuthenticated\":true,\n\"files\":\n[{\"sfi\":7,\"name\":\"EnvironementHolder\",\"records\":[{\"raw\":\"2439280000BDA6F0001201000000000000000000000000000000000000\",\"decodedRecord\":{\"EnvApplicationVersionNumber\":{\"HexVal\":\"9\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":9}\n}\n,\"EnvNetworkId\":{\"HexVal\":\"250000\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"250000\"}\n}\n,\"EnvApplicationIssuerId\":{\"HexVal\":\"17\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"17\"}\n}\n,\"EnvApplicationValidityEndDate\":{\"HexVal\":\"2d37\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"10\\/09\\/2028\"}\n}\n,\"HolderDataCardStatus\":{\"HexVal\":\"0\",\"Format\":\"DataCardStatus\",\"Decoded\":{\"Value\":\"Pass Pass non personnalisée\",\"pb\":\"none\"}\n}\n,\"HolderDataCommercialID\":{\"HexVal\":\"2\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"02\"}\n}\n}\n}\n]},\n\n"
							+ "{\"sfi\":30,\"name\":\"BestContracts\",\"records\":[{\"raw\":\"2CA4141D48D42000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"BestContracts\":{\"HexVal\":\"2\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":2}\n}\n,\"BestContractTariff1\":{\"HexVal\":\"520a\",\"Format\":\"Tariff\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Exploitant\":\"5\",\"Type\":\"20\",\"Priority\":\"a\"}\n}\n}\n,\"BestContractPointer1\":{\"HexVal\":\"1\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\"}\n}\n,\"BestContractTariff2\":{\"HexVal\":\"a46a\",\"Format\":\"Tariff\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Exploitant\":\"a\",\"Type\":\"46\",\"Priority\":\"a\"}\n}\n}\n,\"BestContractPointer2\":{\"HexVal\":\"2\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"02\"}\n}\n}\n}\n]},\n"
							+ "\n"
							+ "\n"
							+ "{\"sfi\":9,\"name\":\"Contracts\",\"records\":[{\"raw\":\"DE0AC003243BDB0C0400CE00803E2400002E0000000021000000000000\",\"decodedRecord\":{\"ContractProvider\":{\"HexVal\":\"5\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"05\"}\n}\n,\"ContractTariff\":{\"HexVal\":\"6001\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":24577}\n}\n,\"ContractSerialNumber\":{\"HexVal\":\"921ded86\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":2451434886}\n}\n,\"ContractPassengerClass\":{\"HexVal\":\"2\",\"Format\":\"PassengerClass\",\"Decoded\":{\"Value\":\"seconde classe\",\"pb\":\"none\"}\n}\n,\"ContractStatus\":{\"HexVal\":\"0\",\"Format\":\"ContractStatus\",\"Decoded\":{\"Value\":\"valide jamais consommé\",\"pb\":\"none\"}\n}\n,\"ContractDataValidityZones\":{\"HexVal\":\"100\",\"Format\":\"ValidityZones\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Zone1\":\"1\",\"Zone2\":\"0\"}\n}\n}\n,\"ContractDataSale\":{\"HexVal\":\"1f12000017\",\"Format\":\"DataSale\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"SaleDate\":\"12\\/10\\/2018\",\"SaleDevice\":\"0\",\"Exploitant\":\"17\"}\n}\n}\n,\"ContractDataPay\":{\"HexVal\":\"0\",\"Format\":\"DataPay\",\"Decoded\":{\"Value\":{}\n,\"pb\":\"length=28; regionStart=14; regionLength=16\"}\n}\n,\"ContractDataSold\":{\"HexVal\":\"21\",\"Format\":\"DataSold\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Units\":1,\"Val\":1}\n}\n}\n,\"ContractDataVehicleAllowed\":{\"HexVal\":\"0\",\"Format\":\"VehicleAllowed\",\"Decoded\":{\"Value\":\"non spécifié\",\"pb\":\"none\"}\n}\n,\"ContractPointerForInfo\":1,\"ContractPosForInfo\":0}\n}\n,{\"raw\":\"CE1592D20E4B832E01008C01007C4800005C0420000000000000000000\",\"decodedRecord\":{\"ContractProvider\":{\"HexVal\":\"a\",\"Format\":\"Hexadecimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"0A\"}\n}\n,\"ContractTariff\":{\"HexVal\":\"c969\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":51561}\n}\n,\"ContractSerialNumber\":{\"HexVal\":\"725c197\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":119914903}\n}\n,\"ContractStatus\":{\"HexVal\":\"0\",\"Format\":\"ContractStatus\",\"Decoded\":{\"Value\":\"valide jamais consommé\",\"pb\":\"none\"}\n}\n,\"ContractDataValidityZones\":{\"HexVal\":\"100\",\"Format\":\"ValidityZones\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Zone1\":\"1\",\"Zone2\":\"0\"}\n}\n}\n,\"ContractDataSale\":{\"HexVal\":\"1f12000017\",\"Format\":\"DataSale\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"SaleDate\":\"12\\/10\\/2018\",\"SaleDevice\":\"0\",\"Exploitant\":\"17\"}\n}\n}\n,\"ContractDataSold\":{\"HexVal\":\"21\",\"Format\":\"DataSold\",\"Decoded\":{\"pb\":\"none\",\"Value\":{\"Units\":1,\"Val\":1}\n}\n}\n,\"ContractDataSaleSecureDevice\":{\"HexVal\":\"0\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":0}\n}\n,\"ContractPointerForInfo\":2,\"ContractPosForInfo\":1}\n}\n]},\n"
							+ "\n"
							+ "\n"
							+ "{\"sfi\":8,\"name\":\"Events\",\"records\":[{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000000000000000000000000000000000000000\",\"decodedRecord\":{\"EventDateStamp\":{\"HexVal\":\"0\",\"Format\":\"Date\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"01\\/01\\/1997\"}\n}\n,\"EventTimeStamp\":{\"HexVal\":\"0\",\"Format\":\"Hour\",\"Decoded\":{\"pb\":\"none\",\"Value\":\"00:00\"}\n}\n}\n}\n]},\n"
							+ "\n"
							+ "\n"
							+ "\n"
							+ "{\"sfi\":10,\"name\":\"Counters\",\"records\":[{\"raw\":\"0000010000000000000000FFFFFF000000000000000000000000000000\",\"decodedRecord\":{\"CounterVal\":{\"HexVal\":\"1\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":1}\n}\n}\n}\n,{\"raw\":\"0000010000000000000000FFFFFF000000000000000000000000000000\",\"decodedRecord\":{\"CounterVal\":{\"HexVal\":\"1\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":1}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000FFFFFF000000000000000000000000000000\",\"decodedRecord\":{\"CounterVal\":{\"HexVal\":\"0\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":0}\n}\n}\n}\n,{\"raw\":\"0000000000000000000000FFFFFF000000000000000000000000000000\",\"decodedRecord\":{\"CounterVal\":{\"HexVal\":\"0\",\"Format\":\"Decimal\",\"Decoded\":{\"pb\":\"none\",\"Value\":0}\n}\n}\n}\n]}]\n\n}\n");
		} catch (Exception e) {

			// On parse failure ret keeps its initial empty value and has no isAuthenticated or
			// files keys.
			D.x("fakeDump", FakeJSONS.class, e);
		}

		// Returns either the parsed dump or the empty object created at the top.
		return ret;

	}

}
