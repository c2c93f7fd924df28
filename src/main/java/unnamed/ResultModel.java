/*
 * Wraps a fetched list: a null list means the fetch failed, while an empty list is a successful
 * result.
 */
package unnamed;

import java.util.ArrayList;

public class ResultModel<T> {
    private final ArrayList<T> listModels;

    public ResultModel(ArrayList<T> listModels) {
        this.listModels = listModels;
    }

    public boolean isResultOk() {
        return listModels != null;
    }

    public ArrayList<T> getListModels() {
        return listModels;
    }
}
