package f9;

import app.ui.AssetReader;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.Country;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.util.List;

/** Reads the bundled list of countries (assets/countries.json, a JSON array of {id, name, flag}). */
public final class CountryLoader {
    public static final String FILE_NAME = "countries.json";

    private CountryLoader() {
    }

    public static List<Country> load(AssetReader assetReader) {
        JsonAdapter<List<Country>> adapter = new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(List.class, Country.class));
        try {
            return adapter.fromJson(assetReader.readText(FILE_NAME));
        } catch (IOException e) {
            throw new IllegalStateException("Malformed " + FILE_NAME, e);
        }
    }
}
