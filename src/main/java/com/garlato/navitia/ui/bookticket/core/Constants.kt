/*
 * Shared constants for the book-ticket module: the file name and key that BookTicketUI.init passes
 * to Preferences.init, a birth date pattern, and French lists of street-number suffixes, street
 * types and countries.
 */
package com.garlato.navitia.ui.bookticket.core

object Constants {
    /**
     * Equal to the module's package name and passed to Preferences.init as the file name.
     */
    const val PREFS_FILENAME = "com.garlato.navitia.ui.bookticket"
    /**
     * Passed as the third argument to Preferences.init, next to PREFS_FILENAME.
     */
    const val CIPHER_KEY = "CIPHER_KEY_PLACEHOLDER_32_CHARS!"
    /**
     * Two-digit day and month and four-digit year, each separated by one space; pattern letters
     * are case-sensitive, so MM means month while mm would mean minutes.
     */
    const val BIRTHDATE_FORMAT = "dd MM yyyy"
    /**
     * Index 0 is empty for a number with no suffix, and indices 1 to 3 are the French repetition
     * suffixes in rising order.
     */
    val bisTers = listOf("", "Bis", "Ter", "Quater")
    /**
     * Aligned by index with bisTers: entry 1 goes with Bis, 2 with Ter and 3 with Quater, and 0
     * stays empty. Each non-empty entry puts %s slots before the short and long suffix, once
     * attached and once after a space; Quater also has a Qua form.
     */
    val bisTersSearchFormats = listOf("", "%sB %s B %sBis %s Bis", "%sT %s T %sTer %s Ter", "%sQ %s Q %sQuater %s Quater %sQua %s Qua")
    /**
     * Some entries, such as Sente - Sentier, hold two forms in one string, so each counts as a
     * single list element.
     */
    val odonimies = listOf("Ancien chemin", "Allée", "Ancienne route", "Avenue", "Boulevard", "Béguinage", "Chemin", "Champ", "Chaussée", "Château", "Chemin vicinal", "Cité", "Corniche", "Coteau(x) Côte", "Cours", "Domaine", "Descente", "Ecart", "Esplanade", "Espace", "Faubourg", "Grande Rue", "Lotissement", "Carrefour", "Hameau", "Halle", "Impasse", "Lieu-dit", "Mail", "Marché", "Montée", "Parc", "Passage", "Place", "Plaine", "Plateau", "Promenade", "Parvis", "Petite rue", "Quartier", "Quai", "Résidence", "Ruelle", "Rocade", "Rond-point", "Rotonde", "Route", "Rue", "Sente - Sentier", "Square", "Terre-plein", "Traverse", "Venelle", "Villa", "Voie", "Vieille route", "Village")
    /**
     * French display names of countries.
     */
    val countries = listOf("Afrique du Sud", "Afghanistan", "Albanie", "Algérie", "Allemagne", "Andorre", "Angola", "Antigua-et-Barbuda", "Arabie Saoudite", "Argentine", "Arménie", "Australie", "Autriche", "Azerbaïdjan", "Bahamas", "Bahreïn", "Bangladesh", "Barbade", "Belgique", "Belize", "Bénin", "Bhoutan", "Biélorussie", "Birmanie", "Bolivie", "Bosnie-Herzégovine", "Botswana", "Brésil", "Brunei", "Bulgarie", "Burkina Faso", "Burundi", "Cambodge", "Cameroun", "Canada", "Cap-Vert", "Chili", "Chine", "Chypre", "Colombie", "Comores", "Corée du Nord", "Corée du Sud", "Costa Rica", "Côte d’Ivoire", "Croatie", "Cuba", "Danemark", "Djibouti", "Dominique", "Égypte", "Émirats arabes unis", "Équateur", "Érythrée", "Espagne", "Eswatini", "Estonie", "États-Unis", "Éthiopie", "Fidji", "Finlande", "France", "Gabon", "Gambie", "Géorgie", "Ghana", "Grèce", "Grenade", "Guatemala", "Guinée", "Guinée équatoriale", "Guinée-Bissau", "Guyana", "Haïti", "Honduras", "Hongrie", "Îles Cook", "Îles Marshall", "Inde", "Indonésie", "Irak", "Iran", "Irlande", "Islande", "Israël", "Italie", "Jamaïque", "Japon", "Jordanie", "Kazakhstan", "Kenya", "Kirghizistan", "Kiribati", "Koweït", "Laos", "Lesotho", "Lettonie", "Liban", "Liberia", "Libye", "Liechtenstein", "Lituanie", "Luxembourg", "Macédoine", "Madagascar", "Malaisie", "Malawi", "Maldives", "Mali", "Malte", "Maroc", "Maurice", "Mauritanie", "Mexique", "Micronésie", "Moldavie", "Monaco", "Mongolie", "Monténégro", "Mozambique", "Namibie", "Nauru", "Népal", "Nicaragua", "Niger", "Nigeria", "Niue", "Norvège", "Nouvelle-Zélande", "Oman", "Ouganda", "Ouzbékistan", "Pakistan", "Palaos", "Palestine", "Panama", "Papouasie-Nouvelle-Guinée", "Paraguay", "Pays-Bas", "Pérou", "Philippines", "Pologne", "Portugal", "Qatar", "République centrafricaine", "République démocratique du Congo", "République Dominicaine", "République du Congo", "République tchèque", "Roumanie", "Royaume-Uni", "Russie", "Rwanda", "Saint-Kitts-et-Nevis", "Saint-Vincent-et-les-Grenadines", "Sainte-Lucie", "Saint-Marin", "Salomon", "Salvador", "Samoa", "São Tomé-et-Principe", "Sénégal", "Serbie", "Seychelles", "Sierra Leone", "Singapour", "Slovaquie", "Slovénie", "Somalie", "Soudan", "Soudan du Sud", "Sri Lanka", "Suède", "Suisse", "Suriname", "Syrie", "Tadjikistan", "Tanzanie", "Tchad", "Thaïlande", "Timor oriental", "Togo", "Tonga", "Trinité-et-Tobago", "Tunisie", "Turkménistan", "Turquie", "Tuvalu", "Ukraine", "Uruguay", "Vanuatu", "Vatican", "Venezuela", "Viêt Nam", "Yémen", "Zambie", "Zimbabwe")
}
