package app.programs2;

import app.program.ProgramRepository;

import mapper.ProgramMapper;

import km.a_2;

import workout2.WorkoutApi;

/**
 * Each get() resolves all three dependencies again and returns a new ProgramDetailLoader with no
 * request set.
 */
public final class ProgramDetailLoaderFactory implements a_2 {

    private final a_2<ProgramMapper> programsMapper;

    private final a_2<ProgramRepository> programsRepository;

    private final a_2<WorkoutApi> progressRepository;

    public ProgramDetailLoaderFactory(a_2<ProgramMapper> programsMapper, a_2<ProgramRepository> programsRepository, a_2<WorkoutApi> progressRepository) {
        this.programsMapper = programsMapper;
        this.programsRepository = programsRepository;
        this.progressRepository = progressRepository;
    }

    public static ProgramDetailLoaderFactory create(a_2<ProgramMapper> provider, a_2<ProgramRepository> provider2, a_2<WorkoutApi> provider3) {
        return new ProgramDetailLoaderFactory(provider, provider2, provider3);
    }

    /**
     * Builds a loader from the given instances without the providers; the caller must still call
     * setRequest.
     */
    public static ProgramDetailLoader newInstance(ProgramMapper programsMapper, ProgramRepository programsRepository, WorkoutApi progressRepository) {
        return new ProgramDetailLoader(programsMapper, programsRepository, progressRepository);
    }

    @Override
    public ProgramDetailLoader get() {
        return newInstance(this.programsMapper.get(), this.programsRepository.get(), this.progressRepository.get());
    }
}
