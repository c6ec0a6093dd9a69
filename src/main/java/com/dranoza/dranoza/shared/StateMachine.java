/*
 * Generic finite state machine: whenIn, ifEvent and then register a transition from a state on an
 * event to a target, kept in a map per source state, and onEvent follows it and passes the new
 * state to the listener. startIn caches the starting state's map by reference, so if no transition
 * from that state exists yet the cache is null and every event is ignored. start only notifies the
 * listener.
 */
package com.dranoza.dranoza.shared;

import java.util.HashMap;
import java.util.Map;


public class StateMachine<S,E> {
    private Map<S, Map<E,S>> transitionMap = new HashMap<>();
    private Map<E,S> possibleTransitions = new HashMap<>();
    private S state;
    private Listener<S> listener;

    private S nextState(E event) {
        if(possibleTransitions == null) {
            return null;
        }
        return possibleTransitions.get(event);
    }

    private void notifyListener() {
        if(listener != null) {
            listener.transition(state);
        }
    }

    public void onEvent(E event) {
        S nextState = nextState(event);
        // An unknown event leaves the state unchanged, and the listener is not called.
        if(nextState != null) {
            this.state = nextState;
            this.possibleTransitions = transitionMap.get(this.state);
            notifyListener();
        }
    }

    public void setListener(Listener<S> listener) {
        this.listener = listener;
    }

    public void start() {
        notifyListener();
    }

    public void startIn(S state) {
        this.state = state;
        possibleTransitions = transitionMap.get(state);
    }

    public StateMachine<S,E>.TransitionBuilder whenIn(S state) {
        return new TransitionBuilder(state);
    }

    public interface Listener<S> {
        void transition(S state);
    }

    public class TransitionBuilder {
        S inState;
        E event;
        S toState;

        public TransitionBuilder(S fromState) {
            this.inState = fromState;
        }

        public TransitionBuilder ifEvent(E event) {
            this.event = event;
            return this;
        }

        public void then(S toState) {
            this.toState = toState;
            // toState may be null; such a transition is stored, but onEvent treats it as no
            // transition.
            if(this.event == null || this.inState == null) {
                throw new IllegalArgumentException("Require initial state and event to be non-null");
            }
            Map<E,S> statePossibleTransitions = transitionMap.get(inState);
            if(statePossibleTransitions == null) {
                statePossibleTransitions = new HashMap<>();
                transitionMap.put(inState, statePossibleTransitions);
            }
            // Registering the same state and event again overwrites the earlier target.
            statePossibleTransitions.put(event,toState);
        }
    }
}
