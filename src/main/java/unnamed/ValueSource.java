package unnamed;

/**
 * Источник данных, передающий их эмиттеру.
 *
 * @param <T> тип передаваемых данных.
 */
public interface ValueSource<T> {

    /**
     * Подписывает эмиттер на получение данных.
     *
     * @param listener эмиттер, получающий данные.
     * @throws Exception в случае возникновения проблем.
     */
    void subscribe(Emitter<T> listener) throws Exception;
}
