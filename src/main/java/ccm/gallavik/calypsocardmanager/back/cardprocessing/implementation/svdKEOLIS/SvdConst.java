/*
 * Shared constants for a client of a SOAP web service. They cover an environment label, the XML
 * namespace, and SOAPAction and operation-name values that are stored as opaque text. They also
 * cover authentication header names, integer positions into result fields, XML element names and
 * enumeration text. Nothing here runs any logic. Every member is a static final String or int set
 * from a literal, so javac inlines each value into the classes that read it. After changing a
 * value, those callers must be recompiled, or they keep the old one.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every member is static,
 * so an instance would carry no state of its own.
 */
public class SvdConst {

    //SVD SERVER//

    public static final String kEnvironment = "preprod";

    //SVD SOAP-WS//

    public static final String kNamespace = "http://mticket.transit.example/";


    /**
     * The Action and Method constants come in pairs, one pair per operation, joined only by their
     * shared name stem. The values are opaque text, not readable operation names, so a pair
     * swapped or mismatched by mistake cannot be spotted by reading the values. When adding an
     * operation, add both halves together.
     */
    public static final String kAnnulerActionAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOC+RiMGNXth/H5kVFds7CebNgwY+eoI/C";
    public static final String kAnnulerActionMethod = "x+eRoYhGeVdKIsTt4QgbjA==";
    public static final String kAssocierClientAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOoKcSwhgPz9xCKHzmDO2Bw7e8ByAveym6";
    public static final String kAssocierClientMethod = "6XHY35Q23xnc6dGyJbSq1Q==";
    public static final String kCreerCompteBilletiqueAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOzHYsVEeu/TQ15phEUfa+UKcv6A7WrxHI1LhyDFvboOY=";
    public static final String kCreerCompteBilletiqueMethod = "MlJWpHpwxFy4vegzflddGYtQU1roWY6j";
    public static final String kEnvoyerFichierB64Action = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOb6AmeAzbgbaOIHpUr2MM/Pk3jcILaIXmJqQom+63/kk=";
    public static final String kEnvoyerFichierB64Method = "2KvwVl9tRgzRkIsMo6G1KnD8RKRiFZiG";
    public static final String kEstClientlAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON996YL2YGDbcl0tc1lt2pw==";
    public static final String kEstClientMethod = "JdV3y1dcPLp+YDaqgI+0Yw==";
    public static final String kObtenirProfilAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijj+UFdBoWkQQGnXE0SBmK2C";
    public static final String kObtenirProfilMethod = "2+ywluT6OPJu05n0eDMErw==";
    /**
     * No Action here ends in ObtenirProfilsTransferablesAction. The only Action whose name
     * contains ProfilsTransferables is kObtenirListeProfilsTransferablesAction further down, so a
     * search by this exact stem misses its partner.
     */
    public static final String kObtenirProfilsTransferablesMethod = "zIrP6+TuU8aAqI1DfbnHxGQeX3vl8UG29/xhE7ZHaCCh1wKQ9P77VQ==";
    /**
     * The partner of this Action is kPanierValidateMethod, a few constants below. kRechargement
     * sits between the two.
     */
    public static final String kPanierValidateAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTAkUN88brG4uhllopIo4jeQ";
    public static final String kPersonalizationAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOuMKT9IKxGIL6UnJlejAQ1w8eFvYpQ1lDiHxJigZKK4ZvHG2JH7LEMw==";
    public static final String kPersonalizationMethod = "TsiI3yji0+E+vrHdT86PzFiocS/feqXzFbIF3X36NcQ=";
    /**
     * This constant has neither an Action nor a Method suffix, but it is written in the same
     * opaque form as the Method values. kRechargementAction further down shares its stem.
     */
    public static final String kRechargement = "lNC+qIKmdWk7L16cCd8a6g==";
    public static final String kPanierValidateMethod = "SVIZAF+kKyCRkFtqJX5mKg==";
    public static final String kPanierValider3DSAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTAkUN88brG4unaGPuYTbCm9";
    public static final String kPanierValider3DSMethod = "SVIZAF+kKyC6A/Xwg0xsjRZunTWIauX3";


    public static final String kGetJustifRechAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijhgRX1e7x65p6eEACVQJ0FoQjYt7/H9m7P+fGifaDtkfQ==";
    public static final String kGetJustifRechMethod = "WIvuhZHh6xFfcZFPNZ1Arzaa6VbROWtubT+LR6Ag4mU=";
    public static final String kObtenirDonneesFacturationAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjoPgshcbLH59zDO6HUDcUo1V5AoKb0nJ8=";
    public static final String kObtenirDonneesFacturationMethod = "CLZvUCRRa8WT0oc0cyTh31adyAJl6nbYjV/zn+Z9qUc=";
    public static final String kObtenirListCommunesMelAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjgKzBxqAh3S8IzqP1PghQrz6hOc8AS3YU=";
    public static final String kObtenirListeCommunesMelMethod = "zIrP6+TuU8a+XaB57nnVOxCQeSUyG3Ca";
    public static final String kObtenirListeProfilsTransferablesAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjgKzBxqAh3S1FHd0uKbiV7f0M3JwZPTg9jn/2QlNedLw==";
    public static final String kObtenirWSDisponiblesAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjLNRK5ebibPhidUWhanOvBHj/RHL5Z+l3aQ+7oAJQamw==";
    public static final String kObtenirWSDisponiblesMethod = "/LkFym1VHUjnqR16QeRAC8p18d12lvRyARZb9z37iu8=";
    public static final String kReponseMessageAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOVH+sJmNkptSmLevPq4LkinM/YUaQswsc";
    public static final String kReponseMessageMethod = "KBxKYQwdqyTcLH9JSgMKHA==";
    /**
     * This value has no Method suffix. kSelectionTitreRechargementAction further down shares its
     * stem.
     */
    public static final String kSelectionTitreRechargement = "0NMTV2IL8VbUAsuWEKclUWAgn9ACXXi2NPyWTEC95Uo=";
    /**
     * Unlike the operation strings, the kSoapSpace values are plain element names. The
     * CompteBilletique constant holds the text CompteBillettique, and only the value, not the Java
     * name, appears in any XML built from it.
     */
    public static final String kSoapSpaceInfosClients = "InfosClient";
    public static final String kSoapSpaceApdu = "APDU";
    public static final String kSoapSpaceCommands = "Commandes";
    public static final String kSoapSpaceCompteBilletique = "CompteBillettique";
    public static final String kSoapSpaceDonneesFacturation = "Facturation";
    public static final String kSoapSpaceIsoReq = "CommandeIsoRequete";

    /**
     * These are two separate configuration-validation pairs with distinct values. Picking
     * kValidConf when kValidationConfigurationProfil was meant names a different operation.
     */
    public static final String kValidationConfigurationProfilAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOqyEZlEVnuAV1zDMGQw36X6uF8D7kKIJDE4Hm6+KqRKVp1xNEgZitgg==";
    public static final String kValidationConfigurationProfilMethod = "ibF15SMYU3GI2eF8eR0AqXpVRKlw0+ApbtOZ9HgzBK8=";
    public static final String kValidConfAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOqyEZlEVnuAV1zDMGQw36X6uF8D7kKIJDySD6UpwrdvivCtDxwMLYig==";
    public static final String kValidConfMethod = "ibF15SMYU3GI2eF8eR0AqQP1MW6Q6ve4Q2gZSq/9Vtbchauc7XQULQ==";



    public static final String kSelectionProfileAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOAFJnd/SSFyFndEFO8NojKgK5ReGlaJHi ";
    public static final String kValidationProfilAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOqyEZlEVnuAUCXpZRGP36YN2POCH3Wl59";
    public static final String kValidationProfilMethod = "ibF15SMYU3GWHHz4oWas8KHXApD0/vtV";
    public static final String kSelectionTitreRechargementAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOAFJnd/SSFyED5/yREUCmiB+TEkMmv898K33IsWJfHgM=";
    public static final String kGetListProfilesAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOeGJXDZf0/LZz2Xo3+O6y8ZTIqp9SLJfqrjXNsmh6v0Q=";
    public static final String kGetListProfilesMethod = "c0TD4WlHAQrE4jMWVLzIynVaTWq82mbUZtPO7V9lqfU=";
    public static final String kGetReferentialProductAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijjbC09EpY/7CHAC1hnjOfe/3a01+J5+gO0=";
    public static final String kGetReferentialProductMethod = "jX9CklC6Sv7E5XAe796YIxsaMijPWnrOfmA2qoCPtGM=";
    public static final String kProfileAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOqfeJPpy6QJBkTi2fNWwWxt2POCH3Wl59 ";
    public static final String kProfileMethod = "/a/K8y4O6ciyQDCH3C89AKHXApD0/vtV";



    // ASYNC ACTIONS//

    public static final String kGetCardContentAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOosHSQ/eMijipEm9vqdViV/stco6QV7S1";
    /**
     * This is the Method partner of kGetCardContentAction on the line above. Both sit in the group
     * marked as asynchronous actions.
     */
    public static final String kGetCardContentMethod = "EaaOR8pr9NgS/UJIfdtpZxOYKe4f1AtH";



    /**
     * The info-message and error-message operations each have their own Action and Method pair.
     * Both pairs are distinct from the kSoapTagMessage and kSoapTagCodeErreur element names.
     */
    public static final String kInfoMessageAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOM5Qz5nW+wpBstrHziCvzie6s8a+nzXUOVHx/EVw9Jdk=";
    public static final String kInfoMessageMethod = "ZUJEOrD/0HmFURRvzsAMeJoiHAT2N0YRnGW8m5klt4U=";

    public static final String kErrorMessageAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOM5Qz5nW+wpBstrHziCvziSHY5H/UxdGdLUJ41K5CAUY=";
    public static final String kErrorMessageMethod = "ZUJEOrD/0HmFURRvzsAMeEMCEAovlcNn";

    /**
     * The only Action with FakeSel in its name is kFakeSelectionnerTitreRechargementAction,
     * further down. Its stem differs from this Method's stem.
     */
    public static final String kFakeSelectTitreMethod = "OdvgyECLcblncfPgenfDmdv8M9O3M7iSZV+/vbb9aMw=";



    //SOAP COOKIE//

    public static final String kAuthHeader = "AuthHeader";
    /**
     * These are element names only. No login or password value is held in this class.
     */
    public static final String kLoginHeader = "Login";
    public static final String kPasswordHeader = "Password";
    /**
     * The same code, 112, is kept once as text and once as an int. A code read as a string can be
     * compared without parsing, and one read as a number without formatting. Changing one constant
     * without the other makes the two kinds of check disagree.
     */
    public static final String kExpiredTokenStr = "112";
    public static final int kExpiredToken = 112;


    //ids//

    public static final int kAPDUId = 0;
    /**
     * These are zero-based positions of APDU fields. kAPDUNum is 2, which equals the number of
     * positions before it (Id at 0, Valeur at 1). Adding a field means inserting its index and
     * raising kAPDUNum.
     */
    public static final int kAPDUValeur = 1;
    public static final int kAPDUNum = 2;

    /**
     * kArrayOfAPDUNum is 1, the count of the single position kArrayOfAPDUAPDU at 0.
     */
    public static final int kArrayOfAPDUAPDU = 0;
    public static final int kArrayOfAPDUNum = 1;

    /**
     * The card result positions run without gaps from 0 to 7. Unlike the APDU, ISO and InitResult
     * groups, this group has no count constant.
     */
    public static final int kCardIdTransaction = 0;
    public static final int kCardIdPage = 1;
    /**
     * The position of the error code differs between groups. It is 2 in the Card, Conf, Menu and
     * ReloadList groups, where IdPage takes 1, but 1 in the ISO and InitResult groups, which have
     * no page. Index constants from one group therefore cannot stand in for another's.
     */
    public static final int kCardCodeErreur = 2;
    public static final int kCardTitulaire = 3;
    public static final int kCardAdresse = 4;
    public static final int kCardNumeroSerie = 5;
    public static final int kCardDateFinValidite = 6;
    public static final int kCardTitres = 7;

    /**
     * The first constant is spelled konfIdTransaction. The Conf positions run from 0 to 10, eleven
     * in all, with no count constant.
     */
    public static final int konfIdTransaction = 0;
    public static final int kConfIdPage = 1;
    public static final int kConfCodeErreur = 2;
    public static final int kConfDesc = 3;
    public static final int kConfLibelle = 4;
    public static final int kConfMontant = 5;
    public static final int kConfDevise = 6;
    public static final int kConfType = 7;
    public static final int kConfQuantity = 8;
    public static final int kConfDates = 9;
    public static final int kConfCommand = 10;

    /**
     * kISONum is 5, the count of positions 0 to 4. In the same way, a new ISO field needs the next
     * free index, and kISONum must rise to match.
     */
    public static final int kISOIdTransaction = 0;
    public static final int kISOCodeErreur = 1;
    public static final int kISOCommandes = 2;
    public static final int kISOFinCommande = 3;
    public static final int kISORedirection = 4;
    public static final int kISONum = 5;

    /**
     * kInitResultNum is 2, counting IdTransaction at 0 and CodeErreur at 1.
     */
    public static final int kInitResultIdTransaction = 0;
    public static final int kInitResultCodeErreur = 1;
    public static final int kInitResultNum = 2;

    /**
     * The only facts fixed here are that these two values differ, 0 for read and 1 for write. They
     * are not field positions.
     */
    public static final int kMenuRead = 0;
    public static final int kMenuWrite = 1;

    public static final int kMenuResultIdTransaction = 0;
    public static final int kMenuResultIdPage = 1;
    public static final int kMenuResultCodeErreur = 2;

    /**
     * The ReloadList positions run from 0 to 3, and kReloadListContracts is the last of them.
     */
    public static final int kReloadListIdTransaction = 0;
    public static final int kReloadListIdPage = 1;
    public static final int kReloadListCodeErreur = 2;
    public static final int kReloadListContracts = 3;


    //ERROR LEVEL//

    public static final int kErrLevelNormal = 0;


    //TAGS//

    public static final String kSoapTagId = "Id";
    /**
     * XML element names are case-sensitive, so each value must match the service's text exactly.
     * Some constants hold the same text under different names. kSoapTagTypeConfig and
     * kSoapTagConfType are both TypeConfiguration, and kSoapTagConfigQuantity and
     * kSoapTagAmountData are both ConfigurationQuantites. Editing one of these leaves its twin
     * unchanged.
     */
    public static final String kSoapTagTarificationSociale = "TarificationSociale";
    public static final String kSoapTagProfils = "Profils";
    public static final String kSoapTagProfil = "Profil";
    public static final String kSoapTagProfilsSvd = "ProfilsSvd";
    public static final String kSoapTagIdProfil = "IdProfil";
    public static final String kSoapTagIdMenu = "IdMenu";
    public static final String kSoapTagIdPage = "IdPage";
    public static final String kSoapTagIdProduct = "IdProduit";
    public static final String kSoapTagCodeProduit = "CodeProduit";
    public static final String kSoapTagTypeConfig = "TypeConfiguration";
    public static final String kSoapTagObtenirContenuCarte = "ObtenirContenuCarte";
    public static final String kSoapTagPhoto = "Photo";
    public static final String kSoapTagConfQuantity = "IdConfigurationQuantite";
    public static final String kSoapTagAmount = "Quantite";
    public static final String kSoapTagConfType = "TypeConfiguration";
    public static final String kSoapTagValeur = "Valeur";
    public static final String kSoapTagIdTransaction = "IdTransaction";
    /**
     * IdTransactionSvd and id_transaction_svd differ in case and separators. As XML names they are
     * two distinct tags, not two spellings of one.
     */
    public static final String kSoapTagIdTranEM = "IdTransactionSvd";
    public static final String kSoapTagIdTransactionSVD = "id_transaction_svd";
    public static final String kSoapTagImageCarte = "ImageCarte";
    public static final String kSoapTagConfiguration = "Configuration";
    /**
     * The Java name is spelled Bittletique, but the value is ConfigurationCompteBillettique. Only
     * the value matters in XML.
     */
    public static final String kSoapTagConfigurationCompteBittletique = "ConfigurationCompteBillettique";
    public static final String kSoapTagConfigQuantity = "ConfigurationQuantites";
    /**
     * ListeQuantite and kSoapTagAmounts' ListeQuantites differ only by a final s, and so name
     * different elements.
     */
    public static final String kSoapTagListQuantite = "ListeQuantite";
    public static final String kSoapTagAmounts = "ListeQuantites";
    public static final String kSoapTagAmountData = "ConfigurationQuantites";
    public static final String kSoapTagConfigDate = "ConfigurationDates";
    public static final String kSoapTagConfigMinDate = "DateDebutValiditeMin";
    public static final String kSoapTagConfigMaxDate = "DateDebutValiditeMax";
    public static final String kSoapTagConfigDefDate = "DateDebutValiditeParDefaut";
    public static final String kSoapTagConfigDefQuantity = "QuantiteParDefaut";
    public static final String kSoapTagConfigDefPrice = "PrixParDefaut";
    public static final String kSoapTagConfigErrorDate = "DateDebutValiditeErreur";
    public static final String kSoapTagDateDebutValid = "DateDebutValidite";
    public static final String kSoapTagDateFinValidite = "DateFinValidite";
    public static final String kSoapTagDateFinValiditeSupport = "DateFinValiditeSupport";
    public static final String kSoapTagSaleDate = "DateVente";
    public static final String kSoapTagIdTitreVente = "IdTitreVente";
    public static final String kSoapTagMontant = "Montant";
    public static final String kSoapTagMontantTVA = "MontantTVA";
    public static final String kSoapTagMontantCaf = "MontantCaf";
    public static final String kSoapTagLibelle = "Libelle";
    public static final String kSoapTagDevise = "Devise";
    public static final String kSoapTagDescription = "Description";
    public static final String kSoapTagType = "Type";
    public static final String kSoapTagReference = "Reference";
    /**
     * From etat to quantite_titre, and in titulaire_carte below, the values use lowercase
     * snake_case instead of the PascalCase used elsewhere. A lookup must use the exact text.
     */
    public static final String kSoapTagEtat = "etat";
    public static final String kSoapTagNumCartePassPass = "num_carte_pass_pass";
    public static final String kSoapTagLibelleTitre = "libelle_titre";
    public static final String kSoapTagDateRechargement = "date_rechargement";
    public static final String kSoapTagMontantRechargement = "montant_rechargement";
    public static final String kSoapTagIdRechargement = "id_rechargement";
    /**
     * This holds the same text as kNoRechargement near the end of the class.
     */
    public static final String kSoapTagNoRechargement = "NumeroRechargement";
    public static final String kSoapTagPrixUnitaire = "prix_unitaire";
    public static final String kSoapTagQuantiteTitre = "quantite_titre";
    public static final String kSoapTagMessageErreurSvd = "MessageErreurSvd";
    public static final String kSoapTagMessage = "Message";
    public static final String kSoapTagCodeErreur = "CodeErreur";
    public static final String kSoapTagCommandeIso = "CommandeISO";
    public static final String kSoapTagFinCommande = "FinCommande";
    public static final String kSoapTagRedirection = "Redirection";
    public static final String kSoapTagURLPayment = "UrlPaiement";
    public static final String kSoapTagFonctions = "Fonctions";
    public static final String kSoapTagTitres = "Titres";
    public static final String kSoapTagTitresDistribues = "TitresDistribues";
    public static final String kSoapTagAnnuler = "Annuler";
    public static final String kSoapTagContinuer = "Continuer";
    public static final String kSoapTagValider = "Valider";
    public static final String kSoapTagOptionsAnnuler = "OptionsAnnuler";
    public static final String kSoapTagOptionsContinuer = "OptionsContinuer";
    public static final String kSoapTagOptionsValider = "OptionsValider";
    public static final String kSoapTagEnvoyerFichierB64Result = "EnvoyerFichierBase64Result";
    public static final String kSoapTagPdfJustificatifResult = "PdfJustificatifResult";
    public static final String kSoapTagLogsAppRechargement = "LogsAppRechargement";

    public static final String kSoapTagTitulaireCarte = "titulaire_carte";

    /**
     * Resultat is the only result element name kept in this class.
     */
    public static final String kResult = "Resultat";


    //USER CARD INFO


    public static final String kSoapTagAccountPPEC = "ComptePPEC";
    public static final String kSoapTagNumeroCommandePPEC = "NumeroCommandePPEC";
    /**
     * NumeroSerieCarte and NumeroSerie are different element names. A serial number read under one
     * will not be found under the other.
     */
    public static final String kSoapTagSerialNumber = "NumeroSerieCarte";
    public static final String kSoapTagNumeroSerie = "NumeroSerie";
    public static final String kSoapTagAdresse = "Adresse";
    public static final String kSoapTagComplementAdresse = "ComplementAdresse";
    public static final String kSoapTagNumeroVoie = "NumeroVoie";
    public static final String kSoapTagBisTer = "BisTer";
    public static final String kSoapTagTypeVoie = "TypeVoie";
    public static final String kSoapTagNomVoie = "NomVoie";
    public static final String kSoapTagVille = "Ville";
    public static final String kSoapTagCodePostal = "CodePostal";
    public static final String kSoapTagPays = "Pays";
    public static final String kSoapTagEmail = "Email";
    public static final String kSoapTagNumeroTelephone = "NumeroTelephone";
    public static final String kSoapTagNumeroMobile = "NumeroMobile";
    public static final String kSoapTagAccepterEmail = "AccepterEmail";
    public static final String kSoapTagAccepterNewsletter = "AccepterNewsletter";
    public static final String kSoapTagAccepterSms = "AccepterSms";
    /**
     * Titulaire here and titulaire_carte in kSoapTagTitulaireCarte are distinct tags.
     */
    public static final String kSoapTagTitulaire = "Titulaire";
    public static final String kSoapTagCivilite = "Civilite";
    public static final String kSoapTagNom = "Nom";
    public static final String kSoapTagPrenom = "Prenom";
    public static final String kSoapTagDateNaissance = "DateNaissance";
    public static final String kSoapTagConserverDonnees = "ConserverDonnees";
    public static final String kSoapTagConserverPhoto = "ConserverPhoto";
    public static final String kSoapTagTypePiece = "TypePiece";
    public static final String kSoapTagJustificatifIdentite = "JustificatifIdentite";
    public static final String kSoapTagJustificatifDomicile = "JustificatifDomicile";
    public static final String kSoapTagJustificatifCaf = "JustificatifCaf";
    public static final String kSoapTagAttestationCaf = "AttestationCaf";
    public static final String kSoapTagJustificatifsFournis = "JustificatifsFournis";
    public static final String kSoapTagJustificatifsRequis = "JustificatifsRequis";
    public static final String kSoapTagVersionAndroid = "VersionAndroid";
    public static final String kSoapTagMarqueModeleTelephone = "MarqueModeleTelephone";


    //ENUMS//

    public static final String kEnumAssociationError = "AssociationClientErreurGenerale";
    /**
     * These are literal enumeration texts. Any match against them has to use the exact spelling
     * and case shown.
     */
    public static final String kEnumClientDejaAssocie = "ClientDejaAssocie";
    public static final String kEnumClientAssociatedWithOtherIdB = "ClientAssocieAutreIdBillettique";
    public static final String kEnumClientNotFound = "ClientNonTrouve";
    public static final String kEnumAssociationClientErreurAssociation = "AssociationClientErreurAssociation";
    /**
     * The three configuration values, Aucune, Quantites and Dates, are mutually distinct.
     * Quantites and Dates are not the same text as the ConfigurationQuantites and
     * ConfigurationDates element names.
     */
    public static final String kEnumConfigurationNone = "Aucune";
    public static final String kEnumConfigurationQuantites = "Quantites";
    public static final String kEnumConfigurationDates = "Dates";



    /**
     * This is the cart-cancel pair, in the same opaque form as the other Panier operations.
     */
    public static final String kPanierCancelAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTC8vCcmzue4Lg/P+IM+6Qye";
    public static final String kPanierCancelMethod = "ue0sOiyUqqbSCnFuucCQ7pphkm8cJT6X";


    public static final String kFakeSelectionnerTitreRechargementAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOB4aqn+LtHGr6Vpj4RINZcDZ2OIOUvgAGqKsqMRXwGmi3vAcgL3spug==";




    public static final String kInitAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOD7zmF6Ci4e/TwcgFXe9zvaF+6z5mgViJ";
    public static final String kInitMethod = "Mx/9vlAd3WvITes8HB73Rg==";

    /**
     * This is the only Action written as readable text: the namespace followed by an operation
     * name. It is a separate literal, not built from kNamespace. kPanierModifierProduitAction
     * below is a different, opaque constant for a similarly named operation.
     */
    public static final String kPanierModifyProductAction = "http://mticket.transit.example/Panier_ModifierProduit";
    public static final String kRechargementAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOJi+czKh2J12DRBG8tGxrFyakKJvut/5J";

    /**
     * The Method partner of this Action, kFinTransactionMethod, sits further down, after the
     * Panier pairs.
     */
    public static final String kFinTransactionAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOZyJGC/GB38+KMJL6g7mRzqF+6z5mgViJ";
    /**
     * The APDU exchange pair. kAPDUId, kAPDUValeur and kAPDUNum above give the field positions.
     */
    public static final String kEchangeApduAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJOva7csZ6s0gz5pTz/bFKiZQ==";
    public static final String kEchangeApduMethod = "t/+T6rTdEIR8rH2INa4E0g==";

    public static final String kPanierAjouterProduitAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBdn2ZWcLaL7ZCExsMkngy+YmPUUweneDU=";
    public static final String kPanierAjouterProduitMethod = "ue0sOiyUqqY7KIZImoUKFBNP5I9BnF8R";

    public static final String kPanierModifierProduitAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBVWNAgKjSjSCrScOMTq5ug72aoohoOZM8=";
    public static final String kPanierModifierProduitMethod = "4o4yNhJBECMd0c42UXQj3GpuU2CgRJj+";

    public static final String kPanierDeleteProductAction = "Njx7YaJyn+4z6k5JeAN57qxliEo0wDJON5dIi9uCpTBnOorA1YLEU+04nYnwLQPNXwl2Bi7CtIE=";
    public static final String kPanierDeleteProductMethod = "JqqCESRqvYY3qwI1nKP4QlKjVjQFJiEa";

    public static final String kFinTransactionMethod = "Ymfrf6m/ARde60eN/gkfDg==";

    /**
     * These are element names for a file and its name, next to the operation pair
     * kEnvoyerFichierB64.
     */
    public static final String kSoapTagFichier = "Fichier";
    public static final String kSoapTagNomFichier = "NomFichier";

    /**
     * Several of these repeat the text of kSoapTag constants: kPrenom, kNom, kEmail and kId match
     * kSoapTagPrenom, kSoapTagNom, kSoapTagEmail and kSoapTagId. They are separate constants, so
     * they can drift apart if only one is edited.
     */
    public static final String kPrenom = "Prenom";
    public static final String kNom = "Nom";
    public static final String kUtilisateur = "UtilisateurMobile";
    public static final String kEmail = "Email";
    public static final String kId = "Id";
    public static final String kTelephone = "Telephone";
    /**
     * These are names only. The current and new password elements are MotDePasseActuel and
     * MotDePasse.
     */
    public static final String kMotDePasse = "MotDePasse";
    public static final String kMdpActuel = "MotDePasseActuel";
    public static final String kUserToken = "Token";
    /**
     * kDDNAssoc is DateNaissance and kDDN is DateDeNaissance. Choosing the wrong one names a
     * different element, and the read finds nothing.
     */
    public static final String kDDNAssoc = "DateNaissance";
    public static final String kDDN = "DateDeNaissance";

    public static final String kIdApplicatif = "IdApplicatif";

    /**
     * IdRechargement here and id_rechargement in kSoapTagIdRechargement are distinct tags.
     * NumeroRechargement matches kSoapTagNoRechargement.
     */
    public static final String kReceiptStatus = "Statut";
    public static final String kIdRechargement = "IdRechargement";
    public static final String kNoRechargement = "NumeroRechargement";

    /**
     * EstClient is a plain element name, separate from the opaque kEstClientMethod.
     */
    public static final String kSoapTagEstClient = "EstClient";

    public static final String kSupp = "Supprime";
    public static final String kConfigurable = "Configurable";
    public static final String kDerniereCo = "DerniereConnexion";


    /**
     * This message-display name is stored as plain text, unlike the opaque kInfoMessageAction and
     * kInfoMessageMethod pair.
     */
    public static final String kInfoMessageRedir = "AffichageMessageInfo";
}
