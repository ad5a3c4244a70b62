package unnamed;

public interface Publisher<T> {
    /**
     * The wildcard lets an observer of any supertype of T subscribe.
     */
    void subscribe(Observer3<? super T> observer);
}
