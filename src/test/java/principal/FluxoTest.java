package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.Tela.*;

import java.io.File;

import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import classes.Produto;
import ferramentas.Arquivo;

class FluxoTest {

	static final String[] PASSOS = { "Passo 1/8", "Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8",
			"Passo 7/8", "Passo 8/9", "Passo Final" };

	@BeforeEach
	void iniciar() throws Exception {
		iniciarPrograma();
	}

	/** PLUS, Linha Baixa, 6 sets, every step with its defaults, up to the final step. */
	static void configurarPlusAteOFinal() {
		clicar("Nova Configuração");
		esperarTela(PASSOS[0]);
		naTela(() -> {
			botao(JRadioButton.class, "Linha Baixa").doClick();
			componentes(ControlePrincipal.painelConteudo, JSpinner.class).get(0).setValue("6");
		});
		for (int i = 1; i < PASSOS.length; i++) {
			clicar("Avançar");
			esperarTela(PASSOS[i]);
		}
	}

	@Test
	void configuracaoCompletaChegaAoFinalEGrava() {
		configurarPlusAteOFinal();
		assertEquals(2 + 18 + 1 + 2 + 6 + 12 + 11 + 7, ControlePrincipal.produtosSelecionados.size());
		assertEquals("LB", ControlePrincipal.produtosSelecionados.get(1).getCodigo());

		clicar("Salvar Configuração");
		assertEquals("Configuração salva em Configuracao1.configmax!", fecharDialogo());
		assertTrue(new File("Configuracao1.configmax").exists());
		assertEquals(1, new Arquivo().buscarRegistro().getNumUltimaConfig());
		assertFalse(botao(javax.swing.JButton.class, "Salvar Configuração").isEnabled());

		clicar("Finalizar");
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
		assertTrue(ControlePrincipal.produtosSelecionados.isEmpty());
	}

	@Test
	void somenteAutomacaoPassaPelosPassos2_5_6() {
		clicar("Somente Automação");
		esperarTela("Passo 1/8");
		for (String passo : new String[] { "Passo 2/8", "Passo 5/8", "Passo 6/8", "Passo Final" }) {
			clicar("Avançar");
			esperarTela(passo);
		}
		assertEquals(8 + 6 + 7, ControlePrincipal.produtosSelecionados.size());
	}

	@Test
	void voltarDoFinalRetornaAoConfortoAnimalSemDuplicarProdutos() {
		configurarPlusAteOFinal();
		int quant = ControlePrincipal.produtosSelecionados.size();
		clicar("Voltar");
		esperarTela("Passo 8/9");
		assertEquals(quant - 7, ControlePrincipal.produtosSelecionados.size());
		clicar("Avançar");
		esperarTela("Passo Final");
		assertEquals(quant, ControlePrincipal.produtosSelecionados.size());
	}

	@Test
	void totaisDoFinalVemDosPrecosDaListaComComposicao() throws Exception {
		// R$ in RS with 20% profit: the list's price + 20%; the composition part is priced too
		ControlePrincipal.registro.setUf("RS");
		Produto tubo = new Produto("003517-3", "", "", 0, 2, "Mt", null, "");
		Produto uniao = new Produto("000473-1", "", "", 0, 3, "UN", null, "");
		Produto kit = new Produto("ESP_0", "Kit", "Kit", 0, 1, "UN", new java.util.ArrayList<>(java.util.List.of(uniao)), "");
		ControlePrincipal.produtosSelecionados.add(tubo);
		ControlePrincipal.produtosSelecionados.add(null);
		ControlePrincipal.produtosSelecionados.add(kit);
		new Arquivo().lerListaProdutosPassoAtual(ControlePrincipal.arquivoListaProdutos, ControlePrincipal.produtosSelecionados, 20, "RS", "R$", 4.95);
		double precoTubo = precoDaLista("003517-3") * 1.2, precoUniao = precoDaLista("000473-1") * 1.2;

		naTela(() -> new Passo9Finalizar(ControlePrincipal.bt_home, ControlePrincipal.bt_produto, ControlePrincipal.bt_unfinal,
				ControlePrincipal.bt_aquecedor, ControlePrincipal.bt_cuba, ControlePrincipal.bt_conjuntos, ControlePrincipal.bt_medicao,
				ControlePrincipal.bt_unvacuo, ControlePrincipal.bt_conforto, ControlePrincipal.bt_fim).configurarPasso9Finalizar());
		esperarTela("Passo Final");
		JTable tabela = daTela(() -> componentes(ControlePrincipal.painelConteudo, JTable.class).get(0));
		assertEquals(3, tabela.getRowCount());
		assertEquals(valorBR(precoTubo), tabela.getValueAt(0, 3));
		assertEquals(valorBR(2 * precoTubo), tabela.getValueAt(0, 4));
		assertEquals("000473-1", tabela.getValueAt(2, 0));
		assertEquals(valorBR(3 * precoUniao), tabela.getValueAt(2, 4));
		esperarTela("Total Geral: R$ " + valorBR(2 * precoTubo + 3 * precoUniao));
	}
}
